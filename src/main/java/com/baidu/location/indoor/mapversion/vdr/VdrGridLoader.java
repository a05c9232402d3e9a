/*
 * Loads road-network data for map grid cells around a path or a position and pushes it into the
 * native engine. startLoading puts the grid cells along the given path points into pendingGrids
 * and loadedGrids, creates the Handler on first use and sends QUERY_ROADDATA_FROM_DB. The handler
 * first serves cells from GridDataStore, then fetches the remaining cells one at a time over HTTPS
 * on a worker thread, which posts each payload back for parsing and then asks for the next cell.
 * Every payload is decoded into link strings that go to IndoorJni.setVdrRoadData. When
 * pendingGrids empties, the callback fires and ready is set, which lets prepareGrids queue the 3x3
 * block around a new position. stop clears both maps and drops the handler.
 */
package com.baidu.location.indoor.mapversion.vdr;

import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.baidu.location.util.DeviceInfo;
import com.baidu.location.util.NetConfig;
import com.baidu.location.indoor.mapversion.IndoorJni;
import com.baidu.location.pb.LinkAttrArray;
import com.baidu.location.pb.LinkAttrt;
import com.baidu.location.pb.NaviContent;
import com.baidu.location.pb.RepHead;
import com.baidu.location.pb.Result;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;

/**
 * 栅格网络数据加载调度器
 */
public class VdrGridLoader {

    /**
     * 加载回调接口
     */
    public interface LoadCallback {
        /**
         * In this class it is only called from the handler, always with success true, each time
         * pendingGrids is found empty after a cache or network step.
         */
        void onLoadFinished(boolean success, String message);
    }

    /**
     * Created lazily by the synchronized getInstance, so every caller shares the same maps,
     * handler and retry counter.
     */
    private static VdrGridLoader instance;

    /**
     * 待加载的栅格列表
     */
    private ConcurrentHashMap<String, GridInfo> pendingGrids;

    /**
     * 已加入加载的栅格
     */
    private ConcurrentHashMap<String, GridInfo> loadedGrids;

    /**
     * 加载完成状态
     */
    private boolean ready = false;

    /**
     * 上一次栅格中心坐标
     */
    private double lastLat = -1;

    /**
     * 上一次栅格中心坐标
     */
    private double lastLon = -1;

    private static Lock lock = new ReentrantLock();

    /**
     * Created once in startLoading and bound to that thread's Looper, and set to null by stop. The
     * worker thread copies it into a local before posting, so a stop between the null check and
     * the send cannot cause a null dereference.
     */
    private Handler handler = null;

    private LoadCallback callback;

    /**
     * Set by startLoading; stop does nothing unless this is true.
     */
    private boolean running = false;

    /**
     * Counts consecutive failed network requests. A success resets it to 0, and above 5 each
     * further request is delayed by 300 ms.
     */
    private int retryCount = 0;

    // 消息类型
    private static final int QUERY_ROADDATA_FROM_DB = 1;  // 查询数据库
    /**
     * Carries the raw response bytes under "data" and the requested GridInfo under "grid" in the
     * message Bundle.
     */
    private static final int PAEAE_GRIDS_DATA = 2;        // 解析网络数据
    /**
     * Requests the first pending cell from the network, or reports completion when none remain.
     */
    private static final int REQ_GRIDS_DATA = 3;          // 请求网络数据

    /**
     * 获取单例实例
     */
    public static synchronized VdrGridLoader getInstance() {
        if (instance == null) {
            instance = new VdrGridLoader();
        }

        return instance;
    }

    /**
     * Lists the indices of the set bits among the low 26 bits, joined by "|". For example, bitVal
     * 5 (binary 101) gives "0|2". Zero gives an empty string, and bits 26 and above are ignored.
     */
    private String _getTypeString(int bitVal) {
        if (bitVal == 0) {
            return "";
        }

        ArrayList<Integer> bitvalList = new ArrayList<>();

        // 最多26位
        String dstStr;
        for (int i = 0; i < 26; i++) {
            if (0 != ((1 << i) & bitVal)) {
                bitvalList.add(i);
            }
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bitvalList.size(); i++) {
            if (i != 0) {
                sb.append("|");
            }

            sb.append(bitvalList.get(i));
        }

        dstStr = sb.toString();
        return dstStr;
    }

    /**
     * Builds one comma-separated record: start point, end point, level, length, direction, the
     * attribute bit list and the full point list. Each point is "lat|lon", with y read as latitude
     * and x as longitude, both scaled by 1e-5. A null link gives null.
     */
    private String linkAttrToString(LinkAttrt linkAttr) {

        if (linkAttr == null) {
            return null;
        }

        StringBuilder linkbuilder = new StringBuilder();

        ArrayList<Point> pointsList;

        pointsList = GeoUtils.decodeGeo(linkAttr.getGeo(), true);
        String startpt= "";
        String endpt = "";

        String geopts= "";
        if (pointsList != null) {
            for (int j = 0; j < pointsList.size(); j++) {
                Point pt = pointsList.get(j);
                // Null points are skipped. If the first point is null, the start stays empty
                // because only index 0 sets it.
                if (pt == null) {
                    continue;
                }

                StringBuilder strbulder = new StringBuilder();
                // A y of 3990000 becomes about 39.9 degrees after scaling by 1e-5.
                strbulder.append((pt.y * 1e-5)).append("|").append((pt.x * 1e-5));
                String ptstr = strbulder.toString();
                // Index 0 always takes the first branch, so a one-point geometry leaves endpt
                // empty.
                if (j == 0) {
                    startpt = ptstr;
                } else if (j == pointsList.size() - 1) {
                    endpt = ptstr;
                }

                if (j == 0) {
                    geopts = ptstr;
                } else {
                    geopts = geopts + "|" + ptstr;
                }
            }
        }

        // 构造数据格式
        linkbuilder.append(startpt).append(",").append(endpt).append(",")   // start end
                .append(linkAttr.getLevel()).append(",")      // grade
                .append(linkAttr.getLength()).append(",")     // length
                .append(linkAttr.getDirec()).append(",")      // angle
                .append(_getTypeString(linkAttr.getAttr()))   // attr
                .append(",").append(geopts);                  // geo

        return linkbuilder.toString();
    }

    /**
     * 推送解析完成的道路数据
     */
    private void pushRoadData(int linkNum, String[] linkStrs) {
        // The count must equal the array length; an empty array or a mismatch pushes nothing.
        if (linkNum <= 0 || linkStrs == null || linkNum != linkStrs.length) {
            return;
        }

        // Nothing is sent while the native library is not loaded.
        if (!IndoorJni.loaded) {
           return;
        }

        try {
            long startTime=System.currentTimeMillis();
            // Each link goes to the engine as its own call, stamped with the current time. Because
            // the try wraps the whole loop, the first Throwable stops the remaining links.
            for (int i = 0; i < linkStrs.length; i++) {
                IndoorJni.setVdrRoadData(linkStrs[i], System.currentTimeMillis());
            }
        } catch (Throwable e) { /*异常捕获,防止设定路网数据造成崩溃*/}
    }

    /**
     * 请求网络数据
     */
    private void requestGridData(final GridInfo center) {
        // Builds the query for one cell, signs it, and runs a blocking GET on a new thread. The
        // result always comes back to the handler as messages.
        HashMap<String, String> reqParams = new HashMap<>();
        reqParams.put("qt", "guideinfonavi");
        reqParams.put("subtype", "1");
        reqParams.put("version", "3");
        reqParams.put("rp_format", "pb");
        reqParams.put("output", "pbrpc");
        reqParams.put("infotype", "1");
        // The cell centre comes from GridInfo; both extents use the same configured gridSize, so
        // the requested area is square in those units.
        reqParams.put("base_point", center.getCenterX() + "," + center.getCenterY());          // 栅格中心点坐标
        reqParams.put("lon_len", "" + VdrConfig.getInstance().gridSize);
        reqParams.put("lat_len", "" + VdrConfig.getInstance().gridSize);
        reqParams.put("level", "7");
        reqParams.put("cuid", "" + DeviceInfo.getInstance().getCuid());                      // 自定义的唯一标识号
        reqParams.put("sv", "10.7.0");
        reqParams.put("navi_be", "1");

        // The signature is computed before "sign" is added, so it covers only the other
        // parameters.
        String sign = GeoUtils.sign(reqParams, "YOUR_SIGN_KEY", "&");
        reqParams.put("sign", sign);

        StringBuilder sb = new StringBuilder();
        int i = 0;
        // HashMap iteration order is unspecified, so parameters may appear in any order in the
        // query string.
        for (String key : reqParams.keySet()) {
            if (i > 0) {
                sb.append("&");
            }

            sb.append(String.format("%s=%s", key, reqParams.get(key)));
            i++;
        }

        String baseUrl = "https://client.map.baidu.com/phpui2/?";
        final String reqUrl = baseUrl + sb.toString();

        // Network I/O runs here so the handler's thread never blocks on the connection.
        Thread thread = new Thread() {

            @Override
            public void run() {
                boolean isSuc = true;

                HttpsURLConnection con = null;
                InputStream is = null;
                ByteArrayOutputStream buffer = null;
                try {
                    URL url = new URL(reqUrl);
                    con = (HttpsURLConnection) url.openConnection();
                    con.setRequestMethod("GET"); // 请求方式
                    con.setDoInput(true); // 允许读取输入流
                    con.setDoOutput(true);
                    con.setUseCaches(false); // 不使用缓存
                    con.setConnectTimeout(NetConfig.timeout);
                    con.setReadTimeout(NetConfig.timeout);

                    con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
                    con.setRequestProperty("Accept-Charset", "UTF-8");
                    // The body is unwrapped with GZIPInputStream only when the response reports
                    // gzip content encoding.
                    con.setRequestProperty("Accept-Encoding", "gzip");

                    // Any status other than 200 counts as a failed attempt.
                    if (con.getResponseCode() == 200) {
                        is = con.getInputStream();
                        String contentEncoding = con.getContentEncoding();
                        if (contentEncoding != null && contentEncoding.contains("gzip")) {
                            is = new GZIPInputStream(new BufferedInputStream(is));
                        }

                        buffer = new ByteArrayOutputStream();
                        int nRead;
                        byte[] tempData = new byte[1024];

                        // Reads in 1 KB chunks until read returns -1 at end of stream.
                        while ((nRead = is.read(tempData)) != -1) { // 读入流的结尾为-1
                            buffer.write(tempData, 0, nRead);
                        }

                        is.close();
                        buffer.close();

                        byte[] resData = buffer.toByteArray();
                        // 交给handler解析返回的pb数据
                        Bundle bd = new Bundle();
                        bd.putByteArray("data", resData);
                        // GridInfo travels in the Bundle as a Parcelable, so the handler knows
                        // which cell to remove and cache.
                        bd.putParcelable("grid", center);

                        Handler postHandler = handler;
                        if (postHandler != null) {
                            Message msg = postHandler.obtainMessage(PAEAE_GRIDS_DATA);
                            msg.setData(bd);
                            msg.sendToTarget();
                        }
                    } else {
                        // The grid stays in pendingGrids, so the next REQ_GRIDS_DATA may pick it
                        // again.
                        isSuc = false;
                    }
                } catch (Exception e) {
                    // Any exception, including timeouts set from NetConfig.timeout, counts as a
                    // failure.
                    isSuc = false;
                } finally {
                    if (con != null) {
                        con.disconnect();
                    }

                    if (is != null) {
                        try {
                            is.close();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }

                    if (buffer != null) {
                        try {
                            buffer.close();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                }

                // retryCount is updated from this worker thread after the streams are closed.
                if (isSuc) {
                    retryCount = 0;
                } else {
                    retryCount++;
                }

                // The delay applies from the sixth consecutive failure onward; after a success the
                // count is already 0, so there is no pause.
                if (retryCount > 5) { // 快速加载出错次数，降低请求频率
                    try {
                        Thread.sleep(300);
                    } catch (Exception e) {
                        //睡眠异常，暂不处理
                    }
                }

                // Sent whether or not the request succeeded. On success, PAEAE_GRIDS_DATA was
                // queued on the same handler first, so the cell is removed before this message
                // picks the next one.
                Handler nextHandler = handler;
                if (nextHandler != null) {
                    nextHandler.sendEmptyMessage(REQ_GRIDS_DATA);
                }
            }
        };
        thread.start();
    }

    /**
     * 解析网络返回的栅格数据
     */
    private void parseGridResponse(byte[] data) {
        // Layout: a 4-byte big-endian header length, a RepHead protobuf of that length, then
        // sections whose offsets are relative to the end of the header. Inputs shorter than 32
        // bytes are ignored.
        if (data == null || data.length < 32) {
            return;
        }

        // 自定义头部
        int hLen = 0; // 头部长度
        int off = 0;
        // Bytes 00 00 01 02 assemble to 258.
        hLen |= data[off++] & 0xFF;
        hLen <<= 8;
        hLen |= data[off++] & 0xFF;
        hLen <<= 8;
        hLen |= data[off++] & 0xFF;
        hLen <<= 8;
        hLen |= data[off++] & 0xFF;

        // A set top bit makes hLen negative, which this check also rejects.
        if (hLen <= 0 || hLen + 4 > data.length) {
            return;
        }

        byte[] buf = new byte[hLen];

        // 解析封装头部
        System.arraycopy(data, 4, buf, 0, hLen);
        try {
            RepHead repHeader = RepHead.parseFrom(buf);

            // The first message head describes a Result section and the second the NaviContent
            // body, so fewer than two heads ends parsing.
            if (repHeader == null || repHeader.getMessageHeadCount() < 2) {
                return;
            }

            // Proto头部
            RepHead.MessageHead pbHeader = repHeader.getMessageHead(0);
            if (pbHeader == null || pbHeader.getLength() <= 0) {
                return;
            }

            // 错误信息
            if (!isRangeInData(data, 4L + hLen + pbHeader.getOffset(), pbHeader.getLength())) {
                return;
            }
            byte[] errorData = new byte[pbHeader.getLength()];
            System.arraycopy(data, 4 + hLen + pbHeader.getOffset(), errorData, 0, pbHeader.getLength());
            Result errorResut = Result.parseFrom(errorData);
            // Parsing continues only when the Result has its error field set.
            if (errorResut == null || !errorResut.hasError()) {
                return;
            }

            // 返回包体
            byte[] bodyData = null;
            if (1 < repHeader.getMessageHeadCount()) {
                pbHeader = repHeader.getMessageHead(1);
                if (pbHeader == null || pbHeader.getLength() <= 0) {
                    return;
                }

                if (!isRangeInData(data, 4L + hLen + pbHeader.getOffset(), pbHeader.getLength())) {
                    return;
                }
                bodyData = new byte[pbHeader.getLength()];
                System.arraycopy(data, 4 + hLen + pbHeader.getOffset(), bodyData, 0, pbHeader.getLength());

                NaviContent naviResult = NaviContent.parseFrom(bodyData);
                if (naviResult == null) {
                    return;
                }

                // The body's out field holds a serialized LinkAttrArray that is parsed a second
                // time.
                LinkAttrArray linkAttrArray = LinkAttrArray.parseFrom(naviResult.getOut().toByteArray());
                if (linkAttrArray == null) {
                    return;
                }

                List<LinkAttrt> linkattrsList = linkAttrArray.getLinkAttrsList();
                // The count from the protobuf sets the array size and loop bound.
                int linkNum = linkAttrArray.getLinkAttrsCount();
                if (linkNum <= 0 || linkattrsList == null) {
                    return;
                }

                String[] linkStrList = new String[linkNum];
                for (int i = 0; i < linkNum; i++) {
                    linkStrList[i] = linkAttrToString(linkattrsList.get(i));
                    // 转换为引擎的道路数据格式
                    RoadDataString roadDataStr = new RoadDataString(linkStrList[i], false);
                    linkStrList[i] = roadDataStr.getData();
                }
                pushRoadData(linkNum, linkStrList);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * For example, start 10, len 30 and a 32-byte array gives 40 > 32, so the check fails.
     */
    private static boolean isRangeInData(byte[] data, long start, long len) {
        return start >= 0 && len >= 0 && start + len <= data.length;
    }

    /**
     * 准备栅格数据加载
     */
    public void prepareGrids(double lat, double lon) {
        // Blocked until the initial load from startLoading has finished.
        if(!ready) { //  总体数据请求未完成，不进入
            return;
        }

        // A new batch is only queued once the previous one has fully loaded.
        if (pendingGrids != null && !pendingGrids.isEmpty()) {
            //上一次更新还未完成
            return;
        }

        if (loadedGrids == null) {
            loadedGrids = new ConcurrentHashMap<>();
        }

        boolean hasNewGrid = false;
        // 上一次栅格中心
        GridInfo oldCentor = new GridInfo(lastLat, lastLon);
        // 当前栅格中心
        GridInfo newCentor = new GridInfo(lat, lon);

        if (pendingGrids == null) {
            pendingGrids = new ConcurrentHashMap<>();
        }

        // Staying inside the same cell as last time queues nothing and keeps lastLat and lastLon
        // unchanged.
        if (!oldCentor.getId().equals(newCentor.getId())) {
            //--------------------------------根据中点拓展九宫格，开始-----------------------------------------------------
            ArrayList<GridInfo> appendGrids = new ArrayList<>(9);
            appendGrids.add(newCentor);
            // Neighbours lie one gridSize / 100000 degrees away in each direction; a gridSize of
            // 2000 gives 0.02 degrees.
            appendGrids.add(new GridInfo(lat - VdrConfig.getInstance().gridSize / 100000.0, lon - VdrConfig.getInstance().gridSize / 100000.0));
            appendGrids.add(new GridInfo(lat, lon - VdrConfig.getInstance().gridSize / 100000.0));
            appendGrids.add(new GridInfo(lat + VdrConfig.getInstance().gridSize / 100000.0, lon - VdrConfig.getInstance().gridSize / 100000.0));
            appendGrids.add(new GridInfo(lat - VdrConfig.getInstance().gridSize / 100000.0, lon));
            appendGrids.add(new GridInfo(lat + VdrConfig.getInstance().gridSize / 100000.0, lon));
            appendGrids.add(new GridInfo(lat - VdrConfig.getInstance().gridSize / 100000.0, lon + VdrConfig.getInstance().gridSize / 100000.0));
            appendGrids.add(new GridInfo(lat, lon + VdrConfig.getInstance().gridSize / 100000.0));
            appendGrids.add(new GridInfo(lat + VdrConfig.getInstance().gridSize / 100000.0, lon + VdrConfig.getInstance().gridSize / 100000.0));

            for (GridInfo grid : appendGrids) {
                // Cells already in loadedGrids are never queued again; a copy goes to pendingGrids
                // while the original is recorded as loaded.
                if (!loadedGrids.containsKey(grid.getId())) {
                    hasNewGrid = true;
                    // 待加载未加载
                    pendingGrids.put(grid.getId(), new GridInfo(grid));
                }

                // 加入已加载列表
                loadedGrids.put(grid.getId(), grid);
            }

            lastLat = lat;
            lastLon = lon;
        }

        // Nothing is sent before startLoading has created the handler.
        if (handler != null && !pendingGrids.isEmpty()) {
            if (hasNewGrid) {
                handler.sendEmptyMessage(QUERY_ROADDATA_FROM_DB);
            }
        }
    }

    /**
     * 启动栅格数据加载
     */
    public void startLoading(ArrayList<Location> pathPoints, LoadCallback callback, boolean isIndoor) {
        // Must be called on a thread with a Looper, because the Handler created below binds to it.
        running = true;
        this.callback = callback;
        // 清理上次遗留的缓存数据
        GridDataStore.getInstance().clear();

        // ready stays false until the handler sees pendingGrids empty, which blocks prepareGrids
        // meanwhile.
        ready = false;

        //根据传入的轨迹计算所在的栅格
        int grids = pathPoints.size();

        for (int i = 0; i < grids - 1; i++) {
            Location startPt = pathPoints.get(i);
            Location endPt = pathPoints.get(i + 1);
            // Results are keyed by cell id, so cells shared by adjacent segments collapse into one
            // entry.
            HashMap<String, GridInfo> trackGrids = GeoUtils.getGridsBetween(startPt, endPt);

            if (trackGrids != null) {
                if (pendingGrids == null) {
                    pendingGrids = new ConcurrentHashMap<>();
                }

                if (loadedGrids == null) {
                    loadedGrids = new ConcurrentHashMap<>();
                }

                for (String id : trackGrids.keySet()) {
                    pendingGrids.put(id, trackGrids.get(id));
                    loadedGrids.put(id, trackGrids.get(id));
                }
            }
        }

        // In this mode, the path itself is also sent to the engine as a road, before any cell data
        // arrives.
        if (VdrState.mode == 1 && VdrConfig.getInstance().pathRoadEnabled) {
            // 将轨迹路径设置给引擎
            String drawStr = GeoUtils.pathToRoadString(pathPoints, 10, true);
            if (drawStr != null) {
                RoadDataString roadDataStr = new RoadDataString(drawStr, true);
                if (IndoorJni.loaded) {
                    try {
                        IndoorJni.setVdrRoadData(roadDataStr.getData(), System.currentTimeMillis());
                    } catch (Throwable e) { /*异常捕获,防止设定路网数据造成崩溃*/}
                }
            }
        }

        // The handler is reused across runs until stop clears it.
        if (handler == null) {
            handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case QUERY_ROADDATA_FROM_DB: {
                            // 从本地缓存加载
                            if (pendingGrids != null && !pendingGrids.isEmpty()) {
                                // The keySet iterator of a ConcurrentHashMap tolerates the
                                // removals made inside this loop.
                                for (String gridId : pendingGrids.keySet()) {
                                    GridInfo gridInfo = pendingGrids.get(gridId);
                                    // Cells with no cached bytes stay pending and go to the
                                    // network.
                                    byte[] gridRawData = GridDataStore.getInstance().load(gridInfo, true);
                                    if (gridRawData != null) {
                                        // 解析并给引擎添加道路信息
                                        parseGridResponse(gridRawData);
                                        // 更新待加载栅格列表
                                        pendingGrids.remove(gridInfo.getId());
                                    }
                                }

                                if (!pendingGrids.isEmpty()) {
                                    // 开始网络数据加载
                                    handler.sendEmptyMessage(REQ_GRIDS_DATA);
                                }
                            }

                            // Reached both when every cell was cached and when nothing was
                            // pending, so the callback can fire without any network request.
                            if (pendingGrids != null && pendingGrids.isEmpty()) {
                                VdrGridLoader.this.callback.onLoadFinished(true, "load roaddata from db finished!");
                                // 完成状态改变
                                ready = true;
                            }
                        }
                        break;
                        case PAEAE_GRIDS_DATA: {
                            Bundle bundle = msg.getData();
                            byte[] gridRawData = bundle.getByteArray("data");
                            // The cell identity comes from the Bundle because the response itself
                            // is not matched to a cell.
                            GridInfo gridInfo = bundle.getParcelable("grid");

                            // 解析并给引擎添加道路信息
                            parseGridResponse(gridRawData);
                            // The cell is removed even if parsing rejected the data, so a bad
                            // response is not fetched again in this run.
                            if (pendingGrids != null && !pendingGrids.isEmpty()) {
                                if (pendingGrids.containsKey(gridInfo.getId())) {
                                    pendingGrids.remove(gridInfo.getId());
                                }
                            }

                            // The raw response is cached as received, so a later cache load parses
                            // it again through parseGridResponse.
                            GridDataStore.getInstance().save(gridInfo, gridRawData, true);
                        }
                        break;
                        case REQ_GRIDS_DATA: {
                            //网络加载数据
                            if (pendingGrids != null && !pendingGrids.isEmpty()) {
                                // Only one cell is requested at a time, picked in map iteration
                                // order; the worker's REQ_GRIDS_DATA message triggers the next.
                                Object[] gridsPrt = pendingGrids.keySet().toArray();
                                GridInfo gridInfo = pendingGrids.get(gridsPrt[0]);

                                // A copy is sent so the worker does not share the instance held in
                                // pendingGrids.
                                requestGridData(new GridInfo(gridInfo));
                            }

                            // Also reached after each network step, so completion is reported once
                            // the last cell has been removed.
                            if (pendingGrids != null && pendingGrids.isEmpty()) {
                                // 栅格数据加载完成
                                VdrGridLoader.this.callback.onLoadFinished(true, "load netdata finished!");
                                ready = true;
                            }
                        }
                        break;
                        default:
                            break;
                    }
                }
            };
        }

        if (handler != null) {
            // Cache lookup always runs first, and network requests follow only for cells still
            // pending.
            handler.sendEmptyMessage(QUERY_ROADDATA_FROM_DB);
        }
    }

    /**
     * 停止并释放资源
     */
    public void stop() {
        // Repeated calls, or a call before startLoading, do nothing.
        if(!running) {
            return;
        }

        ready = false;
        running = false;
        if (pendingGrids != null) {
            pendingGrids.clear();
            pendingGrids = null;
        }

        if (loadedGrids != null) {
            loadedGrids.clear();
            loadedGrids = null;
        }

        if (handler != null) {
            // Queued messages are dropped; a request already in flight finds the handler null and
            // posts nothing.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
