/*
 * Static helpers that turn location lists into request strings and decode compact map data.
 * toNaviPoints and buildExtrapolatedPath write coordinates as latitude|longitude text.
 * buildQueryString and signQuery produce a sorted, URL-encoded parameter string and its MD5 hex
 * digest. decodePoints uses splitBytes and decodeVarints to rebuild integer points from a
 * semicolon-separated byte string. buildGrid samples the segment between two locations and
 * collects the grid cells around each sample, sized by VdrConfig's gridSize. No state is kept
 * between calls.
 */
package com.baidu.location.indoor.mapversion.vdr;

import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;

import com.google.protobuf.micro.ByteStringMicro;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class GeoUtils {
	/**
	 * Returns the MD5 digest of the string's bytes, in the platform default charset, as 32
	 * lowercase hex digits, or an empty string if the MD5 algorithm is unavailable.
	 */
	public static String md5(String string) {
		String result = "";
		
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
	        md.update(string.getBytes());

	        byte b[] = md.digest();

	        int i;

	        StringBuffer buffer = new StringBuffer("");

	        for (int offset = 0; offset < b.length; offset++) {
	            i = b[offset];

	            // Bytes are signed, so -1 becomes 255 before formatting.
	            if (i < 0)
	                i += 256;
	            // Values below 16 get a leading zero so each byte yields exactly two digits, e.g.
	            // 10 becomes 0a rather than a.
	            if (i < 16)
	                buffer.append("0");

	            buffer.append(Integer.toHexString(i));
	        }

	        result = buffer.toString();
	        result = buffer.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}

		return result;
	}
	
	/**
	 * Generate multi-point NAVI string under geo coord system
	 */
	public static String toNaviPointString(ArrayList<Location> locused) {
		return toNaviPoints(locused, false);
	}

	/**
	 * Returns null for fewer than two locations or on any Throwable. Otherwise the result is the
	 * extended start point, the extended end point, a fixed field block, then every point as one
	 * latitude|longitude chain framed by the two extended points.
	 */
	public static String buildExtrapolatedPath(ArrayList<Location> locused,
			double extdist, boolean includeBestEnd) {
		StringBuilder builder = new StringBuilder();
		
		if (locused.size() < 2) {
			return null;
		}
		
		try {
			Location loc1 = locused.get(0);
			Location loc2 = locused.get(1);
			Location loc3 = locused.get(locused.size() - 2);
			Location loc4 = locused.get(locused.size() - 1);
			double start_x = loc1.getLongitude();
			double start_y = loc1.getLatitude();
			double phone_start_x = loc2.getLongitude();
			double phone_start_y = loc2.getLatitude();
			double end_x = loc3.getLongitude();
			double end_y = loc3.getLatitude();
			double phone_end_x = loc4.getLongitude();
			double phone_end_y = loc4.getLatitude();
			
			// Each ratio below divides a degree difference by this GeoMath distance, so extdist is
			// in whatever unit getDistance returns.
			double anglestart = com.baidu.location.indoor.GeoMath.getDistance(start_y,
					start_x, phone_start_y, phone_start_x);
			double angleend = com.baidu.location.indoor.GeoMath.getDistance(end_y,
					end_x, phone_end_y, phone_end_x);
			
			// The start is pushed back from the first point, opposite to the direction of the
			// second; e.g. first lng 10, second lng 10.001, distance 100 and extdist 50 give 10 -
			// 0.001/100*50 = 9.9995.
			double extstart_x = (start_x - (phone_start_x - start_x)
					/ anglestart * extdist);
			double extstart_y = (start_y - (phone_start_y - start_y)
					/ anglestart * extdist);
			
			// The end is pushed past the last point, away from the second-to-last one, by the same
			// rule.
			double extend_x = (phone_end_x - (end_x - phone_end_x) / angleend
					* extdist);
			double extend_y = (phone_end_y - (end_y - phone_end_y) / angleend
					* extdist);
			
			builder.append(Double.toString(extstart_y) + "|" + Double.toString(extstart_x));
			builder.append(",");
			builder.append(Double.toString(extend_y) + "|" + Double.toString(extend_x));
			builder.append(",");
			
			builder.append("0,0,2,0,");
			// Without the best end, two further zero fields follow the block.
			if (includeBestEnd == false) {
				builder.append("0,0,");
			}
			
			String points = null;
			
			// Inside this chain every value is joined by |, unlike the commas between the leading
			// fields.
			points = Double.toString(extstart_y) + "|" + Double.toString(extstart_x);
			for (Location loc : locused) {
				double x = loc.getLongitude();
				double y = loc.getLatitude();
				points += "|" + Double.toString(y) + "|" + Double.toString(x);
			}
			points += "|" + Double.toString(extend_y) + "|" + Double.toString(extend_x);
			builder.append(points);
			
			return builder.toString();
		} catch (Throwable t) {
			return null;
		}
	}

	/**
	 * Returns an empty string for a null or empty list. Otherwise it returns a fragment starting
	 * with &navipoints= whose points are comma-separated latitude|longitude pairs; null entries
	 * and entries that throw are skipped.
	 */
	public static String toNaviPoints(ArrayList<Location> locused, boolean forPathTracker) {
		if (locused != null && locused.size() > 0) {
			int npoints = locused.size();
			StringBuffer strpoints = new StringBuffer();

			for (int i = 0; i < npoints; i++) {
				try {
					Location loc = locused.get(i);
					if (loc != null) {
						// coordinates are written with five decimals
						final String FLOAT_148 = "%.5f";
						// Locale.US keeps the decimal point a period whatever the device locale,
						// e.g. (39.9, 116.3) renders as 39.90000|116.30000.
						if (i == 0) {
							strpoints.append(String.format(Locale.US, "&navipoints=" + FLOAT_148 + "|" + FLOAT_148, loc
									.getLatitude(), loc.getLongitude()));
						} else {
							strpoints.append(String.format(Locale.US, "," + FLOAT_148 + "|" + FLOAT_148, loc
									.getLatitude(), loc.getLongitude()));
						}
						// Points from any provider other than GPS carry the provider name as a
						// third |-separated field.
						if (!LocationManager.GPS_PROVIDER.equals(loc.getProvider())) {
							strpoints.append(String.format(Locale.US, "|%s", loc.getProvider()));
						}
					}
				} catch (Exception e) {
				}
			}
			return strpoints.toString();
		}
		return "";
	}
	
	/**
	 * Builds a query string from the entries sorted by key; a non-null separator
	 * joins the pairs and switches to %20 / ~ encoding.
	 */
	public static String buildQueryString(HashMap<String, String> container, String split) {
		// Keys are copied out and sorted, so the output, and with it the signature, does not
		// depend on HashMap iteration order.
		Iterator<String> iter = container.keySet().iterator();
		ArrayList<String> keys = new ArrayList<String>();
		while (iter.hasNext()) {
			keys.add(iter.next());
		}
		
		Collections.sort(keys);
		
		String name = null;
		String value = null;
		
		StringBuffer line = new StringBuffer();
		
		for (int i = 0; i < keys.size(); i++) {
			name = keys.get(i);
			line.append(name);
			line.append("=");
			value = null;
			try {
				// Example: {b: "x y", a: "1~"} with split & gives a=1~&b=x%20y; with split null
				// the pairs run together with no separator, as a=1%7Eb=x+y.
				if (split == null) {
					value = URLEncoder.encode(container.get(name), "UTF-8");
				} else {
					value = URLEncoder.encode(container.get(name), "UTF-8").replaceAll("\\+", "%20").replaceAll("\\%7E", "~");
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (NullPointerException e) {
				e.printStackTrace();
			}
			line.append(value);
			// No separator follows the last pair.
			if ((i + 1) < keys.size() && split != null) {
				line.append(split);
			}
		}
		
		return line.toString();
	}
	
	/**
	 * Sign query: MD5 of the query string followed by the secret key
	 */
	public static String signQuery(HashMap<String, String> container, String sk, String split) {
		// The secret key is appended with no delimiter before hashing, so the digest changes with
		// split as well as with the entries.
		String line = buildQueryString(container, split);
		line += sk;
		return md5(line);
	}
	
	/**
	 * Returns null for a null or empty input or a negative offset. Every segment, including the
	 * last, must end with the separator; decodePoints ensures this by checking the final byte. An
	 * empty segment is stored as a null entry, so .ab;;c; from offset 1 gives [ab, null, c].
	 */
	public static ArrayList<ByteStringMicro> splitBytes(ByteStringMicro b, int offset, byte seprator) {
		if (b == null || b.size() <= 0 || offset < 0) {
			return null;
		}
		
		ArrayList<ByteStringMicro> results = new ArrayList<ByteStringMicro>();
		
		int start = offset;
		int end = -1;
		while (start < b.size()) {
			end = start;
			while (b.byteAt(end) != seprator) {
				end += 1;
			}
			ByteStringMicro result = null;
			if (end > start) {
				byte[] bb = new byte[end - start];
				b.copyTo(bb, start, 0, bb.length);
				result = ByteStringMicro.copyFrom(bb);
			}
			results.add(result);
			// Steps over the separator so the next scan begins after it.
			start = end + 1;
		}
		
		return results;
	}
	
	/**
	 * Returns null unless the data starts with a period, minus or asterisk and ends with a
	 * semicolon. Each semicolon-terminated chunk after the first byte is decoded to integers, read
	 * in pairs as x/y deltas. A trailing odd integer is ignored, and any chunk that fails or
	 * decodes to nothing makes the whole result null.
	 */
	public static ArrayList<android.graphics.Point> decodePoints(ByteStringMicro points, 
			boolean accumulate) {
		if (points == null || points.size() <= 0) {
			return null;
		}
		
		final byte DOT = 46;
		final byte STAR = 42;
		final byte MINUS = 45;
		final byte SEMI = 59;
		
		if (points.byteAt(0) == DOT || points.byteAt(0) == MINUS || points.byteAt(0) == STAR) {
			if (points.byteAt(points.size() - 1) == SEMI) {
				ArrayList<ByteStringMicro> byteLists = splitBytes(points, 1, SEMI);
				if (byteLists == null || byteLists.size() <= 0) {
					return null;
				} else {
					ArrayList<android.graphics.Point> results = new ArrayList<android.graphics.Point>();
					
					for (int i = 0; i < byteLists.size(); i += 1) {
						ByteStringMicro bData = byteLists.get(i);
						if (bData != null) {
							ArrayList<Integer> data = decodeVarints(bData.toByteArray());
							if (data == null || data.size() <= 0) {
								return null;
							} else {
								// A fresh point and fresh sums for every chunk, so chunks decode
								// independently and their points are appended in order.
								android.graphics.Point current = new android.graphics.Point();
								// running sums of the delta-encoded pairs
								int x = 0;
								int y = 0;
								
								for (int j = 0; j < data.size() / 2; j += 1) {
									x += data.get(2 * j + 0);
									y += data.get(2 * j + 1);
									// With accumulate the running sums are added again,
									// integrating twice: data [1,2,3,4] yields (1,2),(5,8) instead
									// of (1,2),(4,6).
									if (accumulate) {
										current.x = current.x + x;
										current.y = current.y + y;
									} else {
										current.x = x;
										current.y = y;
									}
									
									// A copy is stored because current keeps changing.
									results.add(new android.graphics.Point(current));
								}
							}
						}
					}
					
					return results;
				}
			}
		}
		
		return null;
	}
	
	/**
	 * Parse varints to integer list
	 * @param bytes
	 * @return
	 */
	public static ArrayList<Integer> decodeVarints(byte[] bytes) {
		// Each byte minus 63 carries five value bits, lowest first, and bit 32 marks that more
		// bytes follow; a byte above 126 makes the whole decode return null. The low bit of the
		// assembled value is the sign: even values become v>>1 and odd ones become negative, so A
		// gives 1 and @ gives -1.
		ArrayList<Integer> results = new ArrayList<Integer>();
		int size = bytes.length;
		int index = 0;
		int v = 0;
		int shift = 0;
		
		while (index < size) {
			v = 0;
			shift = 0;
			
			int b = 0;
			while (true) {
				b = bytes[index] - 63;
				index++;
				if (b > 63) {
					return null;
				} else {
					// The shift grows by five per continuation byte, so a second byte supplies
					// bits 5 to 9.
					v |= (b & 31) << shift;
					shift += 5;
					if ((b & 32) == 0) {
						break;
					}
				}
			}
			
			results.add((v & 1) != 0 ? (~(v >> 1) | 0x80000000) : (v >> 1));
		}
		
		return results;
	}
	
	/**
	 * Returns null when either location is null, the two are no more than 1e-6 metres apart, or
	 * sampling fails. Otherwise it returns a map from GridInfo key to cell. Samples are both
	 * endpoints plus points every 100 m from loc1 along the bearing to loc2, so 250 m adds samples
	 * at 100 and 200 m.
	 */
	public static HashMap<String, GridInfo> buildGrid(Location loc1, Location loc2) {
		HashMap<String, GridInfo> results = null;

		List<Point2> grid_points = null;
		
		try {
			double distance = 0.0;
			try {
				if (loc1 != null && loc2 != null) {
					distance = loc1.distanceTo(loc2);
				}
			} catch (Exception e3) {
			}
			if (loc1 != null && loc2 != null && distance > 1.0E-6f) {
				try {
					grid_points = new ArrayList<Point2>();
					// Point2 holds latitude in x and longitude in y, the order passed to GeoMath
					// below.
					Point2 pt1 = new Point2(loc1.getLatitude(), loc1.getLongitude());
					Point2 pt2 = new Point2(loc2.getLatitude(), loc2.getLongitude());
					grid_points.add(pt1);
					grid_points.add(pt2);
					
					double angle = com.baidu.location.indoor.GeoMath.getBearing(pt1.x, pt1.y, pt2.x, pt2.y);
					double[] coord = null;
					
					// intermediate points every 100 m along the segment
					if (distance > 100.0) {
						int num = (int) (distance / 100.0);
						for (int i = 1; i <= num; i += 1) {
							coord = com.baidu.location.indoor.GeoMath.getDestination(pt1.x, pt1.y, i * 100, angle);
							grid_points.add(new Point2(coord[0], coord[1]));
						}
					}
				} catch (Exception e2) {
				}
			}
		} catch (Exception e) {
		}
		
		// results stays null when no samples were built.
		if (grid_points != null) {
			for (Point2 pt : grid_points) {
				GridInfo current = new GridInfo(pt.x, pt.y);
				if (results == null) {
					results = new HashMap<String, GridInfo>();
				}
				results.put(current.key(), current);
				
				// Neighbours are offset by gridSize/100000 degrees in latitude, longitude or both;
				// a cell whose key matches an earlier one replaces it, so the overlapping
				// neighbourhoods of nearby samples merge.
				GridInfo e = null;
				
				// the eight neighbouring cells
				e = new GridInfo(pt.x - VdrConfig.getInstance().gridSize / 100000.0, pt.y 
						- VdrConfig.getInstance().gridSize / 100000.0);
				results.put(e.key(), e);
				
				e = new GridInfo(pt.x - VdrConfig.getInstance().gridSize / 100000.0, pt.y 
						+ VdrConfig.getInstance().gridSize / 100000.0);
				results.put(e.key(), e);
				
				e = new GridInfo(pt.x - VdrConfig.getInstance().gridSize / 100000.0, pt.y);
				results.put(e.key(), e);
				
				e = new GridInfo(pt.x, pt.y - VdrConfig.getInstance().gridSize / 100000.0);
				results.put(e.key(), e);
				
				e = new GridInfo(pt.x, pt.y + VdrConfig.getInstance().gridSize / 100000.0);
				results.put(e.key(), e);
				
				e = new GridInfo(pt.x + VdrConfig.getInstance().gridSize / 100000.0, pt.y 
						- VdrConfig.getInstance().gridSize / 100000.0);
				results.put(e.key(), e);
				
				e = new GridInfo(pt.x + VdrConfig.getInstance().gridSize / 100000.0, pt.y 
						+ VdrConfig.getInstance().gridSize / 100000.0);
				results.put(e.key(), e);
				
				e = new GridInfo(pt.x + VdrConfig.getInstance().gridSize / 100000.0, pt.y);
				results.put(e.key(), e);
			}
		}
		
		return results;
	}
}
