/*
 * Estimates a heading in degrees from reference angle and offset lists by checking them against an
 * observed set, keeping reference entries the observation lacks, and averaging the kept angles.
 * computeHeading drives the flow: matchAndCollect compares against the instance's refIds,
 * refAngles and refOffsets; filterByThreshold keeps offsets under 70; estimateHeading tries
 * circularMean on angles folded into 0–180 and falls back to estimateByQuadrant. If both fail, it
 * retries without the largest and then without the smallest angle. One shared instance comes from
 * getInstance, and its constructor loads version data that setVersionData can later replace.
 */
package com.baidu.location.indoor.mapversion.vdr.heading;

import android.content.SharedPreferences;

import com.baidu.location.core.PrefsStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class HeadingEstimator {
	private static HeadingEstimator instance;
	// --------------- version request ---------------
	private SharedPreferences prefs = null;
	/**
	 * Version data loaded from shared preferences under the keys "data", "error", "md5" and
	 * "time"; errorCode stays -1 when nothing is stored.
	 */
	private String data = null;
	private int errorCode = -1;
	private long time = 0;
	private String md5 = null;

	private static Object lock = new Object();

	/**
	 * constructor.
	 */
	public HeadingEstimator() {
		if (prefs == null)
			prefs = PrefsStore.getInstance().getPreferences();

		if (prefs != null) {
			data = prefs.getString("data", "");
			errorCode = prefs.getInt("error", -1);
			md5 = prefs.getString("md5", "");
			time = prefs.getLong("time", 0);
		}
	}

	private ArrayList<Integer> refIds = new ArrayList<Integer>();
	private ArrayList<Double> refAngles = new ArrayList<Double>();
	private ArrayList<Double> refOffsets = new ArrayList<Double>();

	private long lastUpdate = 0;

	private double latitude = 0;
	private double longitude = 0;

	private float sensorX = 0;
	private float sensorY = 0;
	private float sensorZ = 0;
	private float pitch = 0;
	private float roll = 0;
	private float yaw = 0;
	private String version = "";
	private int count = 0;

	HashMap<Integer, HashMap<Integer, double[]>> fingerprintMap = new HashMap<Integer, HashMap<Integer, double[]>>();

	ArrayList<Double[]> samples = new ArrayList<Double[]>();

	private float threshold = 0;

	/**
	 * Fallback estimator on the raw, unfolded angles; returns -1 when the angles do not all fit
	 * within one half-circle made of two adjacent quadrants.
	 */
	private float estimateByQuadrant(ArrayList<Double> angles) {
		// count angles in quadrants
		int[] count = countQuadrants(angles);

		// get the side that holds all angles
		int quadrant = dominantQuadrant(count);
		if (quadrant == -1)
			return -1;

		// calc direction angle by the selected side
		return meanAngle(angles, quadrant);
	}

	private int[] countQuadrants(ArrayList<Double> angles) {
		// count number of angle of each of the 4 quadrant
		int[] count = { 0, 0, 0, 0 };
		// count angles in quadrants
		for (double angle : angles) {
			// Any value outside 0 to 270, including negatives and values of 360 or more, falls
			// into the last bucket.
			if (0 <= angle && angle < 90)
				count[0]++;
			else if (90 <= angle && angle < 180)
				count[1]++;
			else if (180 <= angle && angle < 270)
				count[2]++;
			else
				count[3]++;
		}
		return count;
	}

	// get the side (two adjacent quadrants) whose opposite side is empty
	private int dominantQuadrant(int[] count) {
		int upper = count[0] + count[1];
		int right = count[1] + count[2];
		int down = count[2] + count[3];
		int left = count[3] + count[0];
		if (upper > 0 && down == 0)
			return 0;
		if (right > 0 && left == 0)
			return 1;
		if (down > 0 && upper == 0)
			return 2;
		if (left > 0 && right == 0)
			return 3;
		else
			return -1;
	}

	// calc direction angle by the selected side
	private float meanAngle(ArrayList<Double> angles, int quadrant) {
		float ave_angle = 0;
		// side 3 wraps around 0, so shift by 90 before averaging
		if (quadrant == 3) {
			for (double angle : angles)
				if (angle >= 270)
					ave_angle += 90 - (360 - angle);
				else
					ave_angle += angle + 90;

			ave_angle /= angles.size();
			if (ave_angle < 90)
				ave_angle = ave_angle + 270;
			else
				ave_angle = ave_angle - 90;
		} else {
			for (double angle : angles)
				ave_angle += angle;

			ave_angle /= angles.size();
		}
		return ave_angle;
	}

	// 获取HeadingEstimator实例
	public static HeadingEstimator getInstance() {
		// Locking on the static lock means concurrent first calls create only one instance.
		synchronized (lock) {
			if (instance == null) {
				instance = new HeadingEstimator();
			}
			return instance;
		}
	}

	/**
	 * The offsets argument is passed through but not read here; -1 means neither method produced a
	 * heading.
	 */
	private float estimateHeading(ArrayList<Double> angles,
			ArrayList<Double> offsets) {
		float heading = -1;

		// 将大于180度的角度减去180
		ArrayList<Double> normAngles = normalizeAngles(angles);

		// 求圆形平均值
		heading = circularMean(normAngles);
		// Results over 180 come from the opposite-end branch of circularMean, for example 195
		// becomes 15.
		if (heading != -1) {
			// 大于180度时减去180
			heading = heading > 180 ? heading - 180 : heading;
			return heading;
		}

		// 按象限分布估计
		heading = estimateByQuadrant(angles);

		// 大于180度时减去180
		heading = heading > 180 ? heading - 180 : heading;
		return heading;
	}

	/**
	 * Pick out angles according to <b>offset</b> and <b>threshold</b>
	 * 
	 * @param threshold
	 *            选取角度的offset最大范围值
	 * @param angles
	 *            待筛选角度
	 * @param offsets
	 *            待筛选角度的offset
	 * @param filteredAngles
	 *            筛选好的角度
	 * @param filteredOffsets
	 *            筛选好的offset
	 */
	private void filterByThreshold(double threshold, ArrayList<Double> angles,
			ArrayList<Double> offsets, ArrayList<Double> filteredAngles,
			ArrayList<Double> filteredOffsets) {
		for (int i = 0; i < angles.size(); i++) {
			if (offsets.get(i) < threshold) {
				filteredAngles.add(angles.get(i));
				filteredOffsets.add(offsets.get(i));
			}
		}
	}

	/**
	 * Expects a non-empty list sorted ascending in 0–180, as normalizeAngles returns it. Example:
	 * {10, 20} fits both cases; the opposite case wins, giving (190+200)/2 = 195. {10, 170} fits
	 * only the opposite case and gives 180. {20, 40} fits only the same-side case and gives 30.
	 */
	private float circularMean(ArrayList<Double> angles) {
		// 角度须集中在同一侧，或分布在0度和180度两端
		boolean is_opposite_quadrant = true;

		for (int i = 0; i < angles.size(); i++)
			if (angles.get(i) > 30 && angles.get(i) < 150)
				is_opposite_quadrant = false;

		// Because the list is sorted, last minus first is the spread; a spread of up to 60 counts
		// as one cluster.
		boolean is_same_quadrant = angles.get(angles.size() - 1) - angles
				.get(0) > 60 ? false : true;

		if (!is_same_quadrant && !is_opposite_quadrant) {
			return -1;
		}

		// 两端分布时，不大于30度的角度加180后再求平均
		float ave1 = 0, ave2 = 0;

		for (double angle : angles) {
			ave2 += angle;
			if (angle <= 30)
				ave1 += 180 + angle;
			else
				ave1 += angle;
		}
		ave1 /= angles.size();
		ave2 /= angles.size();
		return is_opposite_quadrant ? ave1 : ave2;
	}

	private ArrayList<Double> normalizeAngles(ArrayList<Double> angles) {
		ArrayList<Double> normAngles = new ArrayList<Double>();
		for (int i = 0; i < angles.size(); i++) {
			// Folds angles above 180 down by 180, so 270 becomes 90 and 180 is kept; sorting is
			// required by circularMean's spread check.
			normAngles
					.add(angles.get(i) > 180 ? angles.get(i) - 180 : angles
							.get(i));
		}
		Collections.sort(normAngles);
		return normAngles;
	}

	// version_data对象填充
	public void setVersionData(String data, int errorCode, String md5, long time) {
		this.data = data;
		this.errorCode = errorCode;
		this.md5 = md5;
		this.time = time;
	}

	/**
	 * On success, result gets two entries: the heading and a confidence, 1.0 from the full set or
	 * 0.5 after dropping one angle. The do/while(false) runs exactly once.
	 */
	public boolean computeHeading(ArrayList<Integer> set_ids,
			ArrayList<Double> angles, ArrayList<Double> offsets,
			ArrayList<Float> result) {
		do
		{
			ArrayList<Integer> remainIds = new ArrayList<Integer>();
			ArrayList<Double> remainAngles = new ArrayList<Double>();
			ArrayList<Double> remainOffsets = new ArrayList<Double>();
			if (!matchAndCollect(set_ids, angles, offsets, refIds, refAngles,
					refOffsets, remainIds, remainAngles, remainOffsets)) {
				return false;
			}

			// pick out angles with offset < 70
			ArrayList<Double> filteredAngles = new ArrayList<Double>();
			ArrayList<Double> filteredOffsets = new ArrayList<Double>();
			filterByThreshold(70, remainAngles, remainOffsets, filteredAngles,
					filteredOffsets);

			if (filteredAngles.size() <= 0) {
				return false;
			}

			// 估计得到角度，圆形平均或者象限判断
			float heading = estimateHeading(filteredAngles, filteredOffsets);
			if (heading != -1) {
				result.add(heading);
				result.add((float) 1.0);
				return true;
			}

			// 若第一次heading estimate失败，尝试去除最大或最小的角度
			if (filteredAngles.size() < 3) {
				return false;
			}

			ArrayList<Double> filteredAngles1 = (ArrayList<Double>) filteredAngles
					.clone();
			ArrayList<Double> filteredOffsets1 = (ArrayList<Double>) filteredOffsets
					.clone();
			// The largest angle is dropped first, and the smallest only if that also fails.
			Collections.sort(filteredAngles1);
			filteredAngles1.remove(filteredAngles1.size() - 1);
			filteredOffsets1.remove(filteredOffsets1.size() - 1);

			heading = estimateHeading(filteredAngles1, filteredOffsets1);
			if (heading == -1) {
				filteredAngles1 = (ArrayList<Double>) filteredAngles.clone();
				filteredOffsets1 = (ArrayList<Double>) filteredOffsets.clone();
				Collections.sort(filteredAngles1);
				filteredAngles1.remove(0);
				filteredOffsets1.remove(0);
				heading = estimateHeading(filteredAngles1, filteredOffsets1);
				if (heading == -1) {
					return false;
				}
			}
			result.add(heading);
			result.add((float) 0.5);
			return true;
		} while (false);
	}

	/**
	 * The reference lists passed as parameters shadow the fields of the same names. A shared id
	 * matches when both angle and offset differ by less than 10; the third mismatch returns false.
	 * Reference ids missing from set_ids are copied into the remain lists in reference order.
	 */
	public boolean matchAndCollect(ArrayList<Integer> set_ids,
			ArrayList<Double> angles, ArrayList<Double> offsets,
			ArrayList<Integer> refIds, ArrayList<Double> refAngles,
			ArrayList<Double> refOffsets, ArrayList<Integer> remainIds,
			ArrayList<Double> remainAngles, ArrayList<Double> remainOffsets) {
		int count_error = 0;
		for (int i = 0; i < set_ids.size(); i++) {
			// do nothing
		}
		for (int i = 0; i < refIds.size(); i++) {
			// do nothing
		}
		for (int i = 0; i < refIds.size(); i++) {
			int j = set_ids.indexOf(refIds.get(i));
			if (j != -1) {
				// 参考点已有的ap值应该与当前点ap值相同
				if (Math.abs(refAngles.get(i) - angles.get(j)) < 10
						&& Math.abs(refOffsets.get(i) - offsets.get(j)) < 10)
					continue;
				count_error++;
				if (count_error >= 3)
					return false;
			} else {
				// 参考点独有ap值，则暂时收集上
				remainIds.add(refIds.get(i));
				remainAngles.add(refAngles.get(i));
				remainOffsets.add(refOffsets.get(i));
			}
		}
		return true;
	}
}
