/*
 * Builds render JSON for one red point at the end of a bus route, taken from the route's legs.
 * getRenderData starts a fresh builder, opens a dataset array and writes at most one point object
 * into it. When the legs lack a two-value lead point, the array stays empty.
 */
package com.baidu.platform.comapi.map.provider;

import com.baidu.entity.pb.Bus;
import com.baidu.platform.comapi.util.JsonBuilder;
import com.baidu.platform.comapi.util.d;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 功能描述:公交未达红点渲染数据
 *
 */
public class BusRedPointProvider implements RenderProvider {

    private static final String TAG = "BusRedPointProvider";

    // Json builder
    private JsonBuilder mJsonBuilder;

    private Bus.Routes.Legs mLegs;

    public BusRedPointProvider(Bus.Routes.Legs legs) {
        mLegs = legs;
    }

    /**
     * 绘制路线终点红点
     *
     * @param legs 整条路线数据
     */
    private void addRouteEndRedPoint(Bus.Routes.Legs legs) {
		// Exactly two lead values are required; any other count logs and skips the point.
		if (legs.getSendLeadpointList() == null
				|| legs.getSendLeadpointList().size() != 2) {
			d.b(TAG, " no lead point !!! ");
			return;
		}
		
		List<Double> list = new ArrayList<Double>();
		list.add(legs.getSendLeadpoint(0));
		list.add(legs.getSendLeadpoint(1));
		
        // Writes one object of type 3 whose normal and focus style ids are both 609, with its path
        // built from the two lead values.
        mJsonBuilder.object();
        mJsonBuilder.key("ty").value(3);
        mJsonBuilder.key("nst").value(609);
        mJsonBuilder.key("fst").value(609);
        mJsonBuilder.key("in").value(0);
        mJsonBuilder.key("align").value(0);
        mJsonBuilder.key("path").objectValue(
                ProviderUtils.pathToJson(list));
        mJsonBuilder.endObject();
    }

    private void resetTemporaryField() {
        // A new builder on each call keeps output from earlier calls out of the result.
        mJsonBuilder = new JsonBuilder();
    }

    @Override
    public String getRenderData() {
        resetTemporaryField();
        mJsonBuilder.object().key("dataset").arrayValue();
        addRouteEndRedPoint(mLegs);
        mJsonBuilder.endArrayValue();
        mJsonBuilder.endObject();
        return mJsonBuilder.getJson();
    }
}
