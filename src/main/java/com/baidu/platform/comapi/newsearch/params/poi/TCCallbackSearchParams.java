/*
 * Builds a tccallback request sent to the same URL the provider gives for PoiKuang searches.
 * formJsonData adds qt=tccallback, every extra entry and fixed encoding keys, and marks the
 * request as an uncached online GET returning protobuf. setExtraParams must supply a non-null map
 * first, because it is iterated without a check.
 */
package com.baidu.platform.comapi.newsearch.params.poi;

import com.baidu.platform.comapi.newsearch.EngineParams;
import com.baidu.platform.comapi.newsearch.SearchType;
import com.baidu.platform.comapi.newsearch.UrlProvider;
import com.baidu.platform.comapi.newsearch.params.ExtraSearchParams;
import com.baidu.platform.comapi.newsearch.params.SearchParamConst;
import com.baidu.platform.comapi.newsearch.params.SearchParams;

import java.util.Map;

public class TCCallbackSearchParams implements ExtraSearchParams, SearchParams {

	private Map<String, String> extraParams;

	@Override
	public String formJsonData(UrlProvider urlProvider) {
		EngineParams e = new EngineParams(urlProvider.getPoiKuangUrl());
		e.addQueryParam("qt", "tccallback");
		//添加extra搜索参数
		for (Map.Entry<String, String> entry : extraParams.entrySet()) {
			e.addQueryParam(entry.getKey(), entry.getValue());
		}
		//设置必要参数
		e.setResultType(954);
		e.addQueryParam("ie", "utf-8");
		e.addQueryParam("rp_format", "pb");
		e.addQueryParam("rp_oue", SearchParamConst.ReqEncodeType.USE_UNICODE.getNativeType());
		e.addQueryParam("rp_filter","simplified");
		//设置网络请求信息
		e.setMethod(EngineParams.HttpMethod.GET);
		e.setDataFormat(EngineParams.DataFormat.PROTOBUF);//返回类型定为pb
		e.setCached(false);
		e.setOfflineSearch(false);
		e.setMmproxy(false);

		return e.toString();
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
		// Reports the PoiKuang type, the same as KuangSearchParams, though its qt value differs.
		return SearchType.PoiKuang;
	}

}
