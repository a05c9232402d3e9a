/*
 * Turns caller-supplied extra parameters into a PoiKuang engine request string for the URL the
 * provider gives. formJsonData adds qt=hw, every extra entry, then fixed encoding and format keys,
 * and marks the request as an uncached online GET that expects protobuf. The extra map must be set
 * before formJsonData runs, because it is iterated without a null check.
 */
package com.baidu.platform.comapi.newsearch.params.poi;

import com.baidu.platform.comapi.newsearch.EngineParams;
import com.baidu.platform.comapi.newsearch.SearchType;
import com.baidu.platform.comapi.newsearch.UrlProvider;
import com.baidu.platform.comapi.newsearch.params.ExtraSearchParams;
import com.baidu.platform.comapi.newsearch.params.SearchParamConst;
import com.baidu.platform.comapi.newsearch.params.SearchParams;
import com.baidu.platform.comapi.newsearch.util.SearchBusinessId;

import java.util.Map;

public class KuangSearchParams implements ExtraSearchParams, SearchParams{

	private Map<String,String> extraParams;
	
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
		return SearchType.PoiKuang;
	}
	
	@Override
	public String formJsonData(UrlProvider up) {
		EngineParams ep = new EngineParams(up.getPoiKuangUrl());
		ep.addQueryParam("qt", "hw");
		// Extra entries are added after qt and before the fixed encoding keys.
		for (Map.Entry<String, String> entry : extraParams.entrySet()) {
			ep.addQueryParam(entry.getKey(),entry.getValue());
		}
		//设置必要参数
		ep.setBusinessid(SearchBusinessId.PoiKuang);
		// Monitor action 218 and result type 953 are sent with every request built here.
		ep.setMonitorAction(218);
		ep.setResultType(953);
		ep.addQueryParam("ie", "utf-8");
		ep.addQueryParam("rp_format", "pb");
		ep.addQueryParam("rp_oue", SearchParamConst.ReqEncodeType.USE_UNICODE.getNativeType());
		ep.addQueryParam("rp_filter","simplified");
		//设置其他信息
		ep.setMethod(EngineParams.HttpMethod.GET);
		ep.setDataFormat(EngineParams.DataFormat.PROTOBUF);//返回类型定为pb
		// Results are not cached, unlike the bkg area search, which enables caching.
		ep.setCached(false);
		ep.setOfflineSearch(false);
		ep.setMmproxy(false);
		return ep.toString();
	}

}
