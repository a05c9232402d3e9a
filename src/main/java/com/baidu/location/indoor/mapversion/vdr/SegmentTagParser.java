/*
 * Parses a comma-separated tag string whose entries have the form provider:mode:start_end:value
 * into Segment objects held by one shared instance. parse drops entries that lack exactly four
 * colon fields or numeric times. It sets summary to the valid entries rewritten as
 * provider:mode:value and joined by commas, so gps:walk:100_200:a,wifi:car:300_400:b gives
 * gps:walk:a,wifi:car:b. rawValue keeps any input containing a colon; if no entry is valid,
 * summary stays null.
 */
package com.baidu.location.indoor.mapversion.vdr;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SegmentTagParser {
	private static class Holder {
		private static SegmentTagParser INSTANCE = new SegmentTagParser();
	}
	
	public class Segment {
		public String provider;
		public String mode;
		public long startTime = 0;
		public long endTime = 0;
		public String value;
		
		public boolean valid = false;
		
		Segment(String str) {
			if (str != null && str.contains(":")) {
				try {
					String[] prefix = str.split(":");
					if (prefix != null && prefix.length == 4) {
						this.provider = prefix[0];
						this.mode = prefix[1];
						
						// The times are two underscore-separated longs; a missing or non-numeric
						// part throws, is caught, and leaves valid false.
						String[] tslist = prefix[2].split("_");
						this.startTime = Long.valueOf(tslist[0]);
						this.endTime = Long.valueOf(tslist[1]);
						
						this.value = prefix[3];
						
						this.valid = true;
					}
				} catch (Throwable t) {
					t.printStackTrace();
					this.valid = false;
				}
			}
		}
		
		public String format() {
			if (this.valid) {
				return String.format(Locale.US, "%s:%s:%s", this.provider, this.mode, this.value);
			} else {
				return null;
			}
		}
	}
	
	public String rawValue = null;
	public String summary = null;
	private List<Segment> segments;
	
	public static SegmentTagParser getInstance() {
		return Holder.INSTANCE;
	}
	
	/**
	 * The previous result is cleared first, so a null or colon-free input leaves rawValue,
	 * segments and summary all null.
	 */
	public void parse(String src) {
		this.rawValue = null;
		
		if (segments != null) {
			this.segments.clear();
			this.segments = null;
		}
		
		this.summary = null;
		if (src != null && src.contains(":")) {
			this.rawValue = src;
			if (src.contains(",")) {
				for (String s : src.split(",")) {
					Segment segment = new Segment(s);
					if (segment.valid) {
						if (this.segments == null) {
							this.segments = new ArrayList<Segment>();
						}
						this.segments.add(segment);
					}
				}
			} else {
				Segment segment = new Segment(src);
				if (segment.valid) {
					if (this.segments == null) {
						this.segments = new ArrayList<Segment>();
					}
					this.segments.add(segment);
				}
			}
			if (this.segments != null) {
				if (this.segments.size() > 1) {
					StringBuffer buffer = new StringBuffer();
					int size = this.segments.size();
					for (int i = 0; i < size; i += 1) {
						buffer.append(this.segments.get(i).format());
						if (i < size - 1) {
							buffer.append(",");
						}
					}
					this.summary = buffer.toString();
				} else {
					this.summary = this.segments.get(0).format();
				}
			}
		}
	}
}
