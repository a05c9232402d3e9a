/*
 * Builds the category definitions used by along-route search. getCategories chooses a fixed list
 * of six category names for a search group and builds each one through createCategory.
 * createCategory matches a name against nine known categories and fills in the display name
 * resource, the type id and the icon. It also fills in any brand sub-categories with their string
 * resources, and the value cached in preferences under that category name. An unknown group or
 * name gives null. Groups 1 and 2 produce the same list; group 0 has dining where the other two
 * have scenic spots.
 */
package com.baidu.navisdk.module.nearbysearch.model;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.navisdk.R;
import com.baidu.navisdk.util.common.PreferenceHelper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 沿途搜分类数据提供类，外界调用入口
 */
public class SearchCategoryProvider {

    /**
     * 获取搜索场景对应的分类列表，未知场景返回 null
     *
     * @param searchGroup 搜索场景
     */
    public static ArrayList<SearchCategory> getCategories(int searchGroup, Context context) {
        // For example, getCategories(1, context) returns gas station, charging station, toilet,
        // bank, hotel and scenic spots in that order, with type ids 1, 7, 3, 6, 5 and 8.
        ArrayList<SearchCategory> categories = new ArrayList<>();
        switch (searchGroup) {
            case 0:
                categories.add(createCategory("加油站", context));
                categories.add(createCategory("充电站", context));
                categories.add(createCategory("厕所", context));
                categories.add(createCategory("银行", context));
                categories.add(createCategory("酒店", context));
                categories.add(createCategory("餐饮", context));
                break;
            case 1:
                categories.add(createCategory("加油站", context));
                categories.add(createCategory("充电站", context));
                categories.add(createCategory("厕所", context));
                categories.add(createCategory("银行", context));
                categories.add(createCategory("酒店", context));
                categories.add(createCategory("景点", context));
                break;
            case 2:
                categories.add(createCategory("加油站", context));
                categories.add(createCategory("充电站", context));
                categories.add(createCategory("厕所", context));
                categories.add(createCategory("银行", context));
                categories.add(createCategory("酒店", context));
                categories.add(createCategory("景点", context));
                break;
            // An unknown group returns null, not an empty list, so callers must check for null
            // before iterating.
            default:
                return null;
        }
        return categories;
    }

    /**
     * 根据分类名称创建分类信息，未知名称返回 null
     *
     * @param categoryName 分类名称
     * @param context      context
     */
    public static SearchCategory createCategory(String categoryName, Context context) {
        SearchCategory category = new SearchCategory();
        // The brand list and the name-resource map are new on each call. Categories without brands
        // (toilet, hotel, dining, scenic spots, service area, parking lot) still receive them,
        // empty rather than null.
        ArrayList<String> brands = new ArrayList<>();
        HashMap<String, Integer> nameMap = new HashMap<>();

        // 读取该分类在本地缓存中的值
        String cachedValue = PreferenceHelper.getInstance(context).getString(categoryName, "");

        // Gas station has type id 1 and two brands, each mapped to its own string resource, plus a
        // statistics tag.
        if (TextUtils.equals(categoryName, "加油站")) {
            brands.add("中国石油");
            brands.add("中国石化");
            nameMap.put("中国石油", R.string.nsdk_string_nearby_search_as_petrochina);
            nameMap.put("中国石化", R.string.nsdk_string_nearby_search_as_sinopec);
            category.setName(categoryName);
            category.setNameResId(R.string.nsdk_string_nearby_search_as_gas_station);
            category.setTypeId("1");
            category.setIconResId(R.drawable.nsdk_drawable_rg_route_search_gas_station);
            category.setSubCategories(brands);
            category.setSubCategoryNameResIds(nameMap);
            category.setCachedValue(cachedValue);
            category.setStatisticsTag("gasStationOnWay");
        } else if (TextUtils.equals(categoryName, "充电站")) {
            brands.add("特斯拉");
            brands.add("国家电网");
            brands.add("特来电");
            nameMap.put("特斯拉", R.string.nsdk_string_nearby_search_as_Tesla);
            nameMap.put("国家电网", R.string.nsdk_string_nearby_search_as_sgcc);
            nameMap.put("特来电", R.string.nsdk_string_nearby_search_as_tgood);
            category.setName(categoryName);
            category.setNameResId(R.string.nsdk_string_nearby_search_as_charging_station);
            category.setTypeId("7");
            category.setIconResId(R.drawable.nsdk_drawable_rg_route_search_charging_station);
            category.setSubCategories(brands);
            category.setSubCategoryNameResIds(nameMap);
            category.setCachedValue(cachedValue);
        } else if (TextUtils.equals(categoryName, "厕所")) {
            category.setName(categoryName);
            category.setNameResId(R.string.nsdk_string_nearby_search_as_toilet);
            category.setTypeId("3");
            category.setIconResId(R.drawable.nsdk_drawable_rg_route_search_toilet);
            category.setSubCategories(brands);
            category.setSubCategoryNameResIds(nameMap);
            category.setCachedValue(cachedValue);
            category.setStatisticsTag("toiletOnWay");
        } else if (TextUtils.equals(categoryName, "银行")) {
            brands.add("工商银行");
            brands.add("建设银行");
            brands.add("农业银行");
            brands.add("中国银行");
            nameMap.put("工商银行", R.string.nsdk_string_nearby_search_as_icbc);
            nameMap.put("建设银行", R.string.nsdk_string_nearby_search_as_ccb);
            nameMap.put("农业银行", R.string.nsdk_string_nearby_search_as_abc);
            nameMap.put("中国银行", R.string.nsdk_string_nearby_search_as_boc);
            category.setName(categoryName);
            category.setNameResId(R.string.nsdk_string_nearby_search_as_bank);
            category.setTypeId("6");
            category.setIconResId(R.drawable.nsdk_drawable_rg_route_search_bank);
            category.setSubCategories(brands);
            category.setSubCategoryNameResIds(nameMap);
            category.setCachedValue(cachedValue);
            category.setStatisticsTag("bankOnWay");
        } else if (TextUtils.equals(categoryName, "酒店")) {
            category.setName(categoryName);
            category.setNameResId(R.string.nsdk_string_nearby_search_as_hotel);
            category.setTypeId("5");
            category.setIconResId(R.drawable.nsdk_drawable_rg_route_search_hotel);
            category.setSubCategories(brands);
            category.setSubCategoryNameResIds(nameMap);
            category.setCachedValue(cachedValue);
            category.setStatisticsTag("hotelOnWay");
        } else if (TextUtils.equals(categoryName, "餐饮")) {
            category.setName(categoryName);
            category.setNameResId(R.string.nsdk_string_nearby_search_as_restaurant);
            category.setTypeId("4");
            category.setIconResId(R.drawable.nsdk_drawable_rg_route_search_restaurant);
            category.setSubCategories(brands);
            category.setSubCategoryNameResIds(nameMap);
            category.setCachedValue(cachedValue);
            category.setStatisticsTag("foodOnWay");
        } else if (TextUtils.equals(categoryName, "景点")) {
            category.setName(categoryName);
            category.setNameResId(R.string.nsdk_string_nearby_search_as_spots);
            category.setTypeId("8");
            category.setIconResId(R.drawable.nsdk_drawable_rg_route_search_spots);
            category.setSubCategories(brands);
            category.setSubCategoryNameResIds(nameMap);
            category.setCachedValue(cachedValue);
        } else if (TextUtils.equals(categoryName, "服务区")) {
            category.setName(categoryName);
            category.setNameResId(R.string.nsdk_string_nearby_search_as_car_service);
            category.setTypeId("9");
            category.setIconResId(R.drawable.nsdk_drawable_rg_route_search_service);
            category.setSubCategories(brands);
            category.setSubCategoryNameResIds(nameMap);
            category.setCachedValue(cachedValue);
        } else if (TextUtils.equals(categoryName, "停车场")) {
            category.setName(categoryName);
            category.setNameResId(R.string.nsdk_string_nearby_search_as_park);
            category.setTypeId("2");
            category.setIconResId(R.drawable.nsdk_drawable_rg_route_search_park);
            category.setSubCategories(brands);
            category.setSubCategoryNameResIds(nameMap);
            category.setCachedValue(cachedValue);
            category.setStatisticsTag("parkingLotOnWay");
        } else {
            // Any other name returns null; each name that getCategories passes is matched above,
            // so its lists never contain null.
            return null;
        }
        return category;
    }

}
