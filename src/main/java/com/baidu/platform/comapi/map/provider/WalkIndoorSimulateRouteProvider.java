/*
 * Produces render JSON for one indoor walking step, drawing its path either whole or cut at an
 * inserted point into a walked part and a remaining part. getRenderData resets per-call state,
 * writes an indoor marker entry and calls renderSteps, which gets the parts from convertPath and
 * writes one line object for each. Consecutive parts are joined through preMc and curMc.
 */
package com.baidu.platform.comapi.map.provider;

import com.baidu.entity.pb.IndoorNavi;
import com.baidu.platform.comapi.basestruct.ComplexPt;
import com.baidu.platform.comapi.basestruct.Point;
import com.baidu.platform.comapi.util.JsonBuilder;
import com.baidu.platform.comapi.util.d;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class WalkIndoorSimulateRouteProvider implements RenderProvider {

    private IndoorNavi.Routes.Legs.Steps step;

    private static final String TAG = "WalkIndoorSimulateRouteProvider";

    private JsonBuilder builder;

    /**
     * Zoom-level bands for the two difflevel entries: 3 to 12 takes the unfocused style pair, 13
     * to 22 the focused pair.
     */
    public static final int MINL = 3;
    public static final int MAXL = 12;
    public static final int ARR_MINL = 13;
    public static final int ARR_MAXL = 22;
    public static final int FOOT_LINE_NORMAL_STYLE = 171;
    public static final int FOOT_LINE_FOCUS_STYLE = 175;
    public static final int FOOT_LINE_ARR_NORMAL_STYLE = 171;
    public static final int FOOT_LINE_ARR_FOCUS_STYLE = 175;
    /**
     * Path of the previous part, joined to the current one by ProviderUtils.connectPath; null
     * before the first part of each call.
     */
    List<Integer> preMc = null;
    List<Integer> curMc = null;
    /**
     * Value written as in for each part, counting from 0 on every getRenderData call.
     */
    private int nodeIndex;
    private int mInsertIndex;
    private Point mInserPt;

    public WalkIndoorSimulateRouteProvider(IndoorNavi.Routes.Legs.Steps step) {
        this.step = step;
        mInserPt = null;
        mInsertIndex = -1;
    }

    public WalkIndoorSimulateRouteProvider(IndoorNavi.Routes.Legs.Steps step, Point inserPt, int insertIndex) {
        this.step = step;
        mInserPt = inserPt;
        mInsertIndex = insertIndex;
    }

    /**
     * One part to draw: its packed coordinate list and whether it counts as already walked.
     */
    public static class RouteModel {
        public List<Integer> list;
        public boolean isPassed;
    }

    /**
     * Writes difflevel with the 13 to 22 band first, using the focus pair, then the 3 to 12 band
     * with the unfocused pair. For unwalked parts the call (171, 175, 171, 175) gives both bands
     * nst 171 and fst 175. Exceptions are printed and swallowed, so the caller still closes the
     * object.
     */
    private void addLineArrowStyle(int unFocusNormal, int unFocusRoad, int focusNormal, int focusRoad) {
        try {
            JsonBuilder arrBuilder = new JsonBuilder();
            arrBuilder.arrayValue();
            JSONObject levelTwo = new JSONObject();
            levelTwo.put("maxl", ARR_MAXL);
            levelTwo.put("minl", ARR_MINL);
            levelTwo.put("fst", focusRoad);
            levelTwo.put("nst", focusNormal);
            arrBuilder.objectValue(levelTwo.toString());
            JSONObject lvOne = new JSONObject();
            lvOne.put("maxl", MAXL);
            lvOne.put("minl", MINL);
            lvOne.put("fst", unFocusRoad);
            lvOne.put("nst", unFocusNormal);
            arrBuilder.objectValue(lvOne.toString());
            arrBuilder.endArrayValue();
            builder.key("difflevel").objectValue(arrBuilder.getJson());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private ArrayList<RouteModel> convertPath(IndoorNavi.Routes.Legs.Steps step, int index) {
        ArrayList<RouteModel> list = new ArrayList<RouteModel>();
        ComplexPt complexPt = ComplexPt.createComplexPt(step.getSpathList());
        // Cutting is skipped only when the index is -1 and the point is null together.
        if (mInsertIndex == -1 && mInserPt == null) {
            // 无插入点，整段不切割
            RouteModel passModel = new RouteModel();
            passModel.isPassed = false;
            List<Integer> pathList = complexPt.toIntArray();
            passModel.list = pathList;
            list.add(passModel);
            return list;
        }

        // 过点才会走到这里
        int count = complexPt.mGeoPt.get(0).size();

        // 插入位置不小于点数时不切割直接返回
        if (index >= count) {
            // The list is empty here, so renderSteps writes no line for this step.
            return list;
        }

        int start = 0;
        int end = index;
        // Example with 5 points and index 2: the first pass keeps points 0 and 1 plus the insert
        // point as walked; start and end then move to 2 and 5, so the second pass keeps points 2
        // to 4 as unwalked. The walked part always holds the insert point, so the range always
        // moves.
        for (int i = 0; i < 2; i++) {
            RouteModel passModel = new RouteModel();
            if (i == 0) {
                passModel.isPassed = true;
            } else if (i == 1) {
                passModel.isPassed = false;
            }
            ArrayList<ArrayList<Point>> subGeoPts = new ArrayList<ArrayList<Point>>();
            ArrayList<Point> items = splitByIndex(complexPt, start, end, passModel.isPassed);
            subGeoPts.add(items);
            // Each part gets a new shape that copies the bounds and type of the whole step, with
            // only the point list replaced.
            ComplexPt subComPt = new ComplexPt();
            subComPt.mLL = complexPt.mLL;
            subComPt.mRu = complexPt.mRu;
            subComPt.eType = complexPt.eType;
            subComPt.mGeoPt = subGeoPts;
            List<Integer> subPathList = subComPt.toIntArray();
            passModel.list = subPathList;
            list.add(passModel);
            if (items.size() != 0) {
                start = index;
                end = count;
            }
        }
        return list;
    }

    private void renderSteps() {
        if (step != null) {
            ArrayList<RouteModel> list = convertPath(step, mInsertIndex);
            for (int i = 0; i < list.size(); i++) {
                List<Integer> path = list.get(i).list;
                if (path != null) {
                    // The packed list is rebuilt into a shape and packed again; if that yields
                    // nothing, curMc keeps the previous part's value.
                    ComplexPt complexPt = ComplexPt.createComplexPt(path);
                    if (complexPt != null) {
                        curMc = complexPt.toIntArray();
                    }
                }

                builder.object();
                builder.key("ty").value(2);
                List<Integer> connectList = ProviderUtils.connectPath(preMc, curMc);
                builder.key("path").objectValue(ProviderUtils.pathToJson(connectList));

                if (list.get(i).isPassed) {
                    addLineArrowStyle(172, 172, 172, 172);
                } else {
                    // 添加线形与箭头渲染style
                    addLineArrowStyle(FOOT_LINE_NORMAL_STYLE, FOOT_LINE_FOCUS_STYLE, FOOT_LINE_ARR_NORMAL_STYLE, FOOT_LINE_ARR_FOCUS_STYLE);
                }

                builder.key("in").value(nodeIndex++);
                builder.key("cancelSmooth").value(0);
                builder.key("cancelDataReduction").value(1);
                builder.endObject();
                // Saving the current path lets the next part be connected to this one.
                preMc = curMc;
            }
        }
    }

    /**
     * Copies points start to end-1 of the first point list, skipping indices past its size, and
     * appends the insert point for the walked part. With no point lists it returns an empty list.
     */
    private ArrayList<Point> splitByIndex(ComplexPt complexPt, int start, int end, boolean isPass) {
        ArrayList<Point> list = new ArrayList<Point>();
        if (complexPt.mGeoPt == null || complexPt.mGeoPt.size() == 0) {
            return list;
        }
        List<Point> pointList = complexPt.mGeoPt.get(0);
        for (int i = start; i < end; i++) {
            if (i < pointList.size())
                list.add(pointList.get(i));
        }
        if (isPass) {
            list.add(mInserPt);
        }
        return list;
    }

    @Override
    synchronized public String getRenderData() {
        nodeIndex = 0;
        preMc = null;
        builder = new JsonBuilder();
        try {
            builder.object().key("dataset").arrayValue();
            builder.object();
            builder.key("indoor").value(true);
            builder.endObject();
            renderSteps();
            builder.endArrayValue().endObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        d.d(TAG, "indoor render json:" + builder.getJson());
        return builder.getJson();
    }
}
