/*
 * Builds the engine request for a keyword area search (qt=bkg) limited to a map bound, zoom level
 * and city, with optional uids. The constructor fixes the first page at index 0 with 30 results
 * per page. formJsonData writes the search keys, the bound and its center, the extra entries and
 * fixed encoding keys, and marks the request as a cached online GET returning protobuf. The bound
 * and the extra map are both dereferenced without checks, so neither may be null.
 */
package com.baidu.platform.comapi.newsearch.params.poi;

import com.baidu.platform.comapi.basestruct.MapBound;
import com.baidu.platform.comapi.newsearch.EngineParams;
import com.baidu.platform.comapi.newsearch.SearchType;
import com.baidu.platform.comapi.newsearch.UrlProvider;
import com.baidu.platform.comapi.newsearch.params.ExtraSearchParams;
import com.baidu.platform.comapi.newsearch.params.SearchParamConst;
import com.baidu.platform.comapi.newsearch.params.SearchParams;
import com.baidu.platform.comapi.newsearch.util.SearchBusinessId;

import java.util.Map;

public class PoiNewBkgSearchParams implements ExtraSearchParams, SearchParams {

	private Map<String, String> extraParams;
	private String word;
	private MapBound mapBound;
	private int level;
	private int pageNum;
	private int pageSize;
	private int cityCode;
	private String uids;

	public PoiNewBkgSearchParams(String word, int cityCode, int level,
			MapBound bound, String uid) {
		this.word = word;
		this.level = level;
		this.mapBound = bound;
		// No setter changes pn or rn after construction, so every request asks for page 0 of size
		// 30.
		this.pageNum = 0;// 默认页码
		this.pageSize = 30;// 默认一页数量
		this.cityCode = cityCode;
		this.uids = uid;
	}
	
	@Override
	public String formJsonData(UrlProvider urlProvider) {
		EngineParams params = new EngineParams(urlProvider.getPoiNewBkgUrl());
		//设置qt
		params.addQueryParam("qt", "bkg");
		//设置检索请求常见参数
		params.addQueryParam("word", word);
		params.addQueryParam("level", level);
		params.addQueryParam("city", cityCode);
		params.addQueryParam("pn",pageNum);
		params.addQueryParam("rn",pageSize);
		// The center coordinates come from the same bound, so the center sent always matches the
		// box in bound.
		params.addQueryParam("bound",mapBound.toQuery());
		params.addQueryParam("from", "client");
		params.addQueryParam("center_x", mapBound.getCenterPt().getDoubleX());
		params.addQueryParam("center_y", mapBound.getCenterPt().getDoubleY());
		params.addQueryParam("on_gel", "1");
		params.addQueryParam("uids", uids);
		//添加extra参数
		for (Map.Entry<String, String> entry : extraParams.entrySet()) {
			params.addQueryParam(entry.getKey(), entry.getValue());
		}
		//设置必要参数
		params.setBusinessid(SearchBusinessId.PoiNewBkg);
		// Monitor action 217 and result type 951 mark this request.
		params.setMonitorAction(217);
		params.setResultType(951);
		params.addQueryParam("ie", "utf-8");
		params.addQueryParam("rp_format", "pb");
		params.addQueryParam("rp_oue", SearchParamConst.ReqEncodeType.USE_UNICODE.getNativeType());
		params.addQueryParam("rp_filter","simplified");
		//设置其他信息
		params.setMethod(EngineParams.HttpMethod.GET);
		params.setDataFormat(EngineParams.DataFormat.PROTOBUF);
		// This is the only request among these parameter classes that allows caching.
		params.setCached(true);
		params.setOfflineSearch(false);
		params.setMmproxy(false);
		
		return params.toString();
	}

	@Override
	public void setExtraParams(Map<String, String> params) {
		extraParams = params;
	}

	@Override
	public Map<String, String> getExtraParams() {
		return extraParams;
	}

	@Override
	public SearchType getSearchType() {
		// Reported as AREA_SEARCH, not as a type named after bkg.
		return SearchType.AREA_SEARCH;
	}
}
