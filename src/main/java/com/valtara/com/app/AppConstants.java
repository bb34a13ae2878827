/*
 * Holds shared key strings plus mutable static flags and counters. Any class can change the int
 * and boolean fields, and they reset only when the process restarts.
 */
package com.valtara.com.app;

/**
 * App常量
 * 
 */
public class AppConstants {
	public static String emptyValue = "";
	public static String topColumnKey = "top_column";
	public static String topColumnSelfKey = "top_column_self";
	public static String blowColumnKey = "blow_column";
	public static int tabIndex = 0;

	public static boolean isFirstRun = false;
	public static String titleDataKey = "title_data";
	public static String homeFlyBannerKey = "home_fly_banner";

	public static String homeRecommendKey = "home_recomedn";
	public static String homeRecommendExceptKey = "home_recomedn_except";

	public static String dataKey = "data";
	public static String urlKey = "url";
	
	public static String cateNameKey = "cate_name";
	public static String cateIdKey = "cate_id";

	public static String historySearchDataKey = "history_search_data";
	public static String historySearchStockDataKey = "history_search_stock_data";

	public static boolean hasLoadedHistory = false;

	/**
	 * Has no initializer, so it starts at 0, as retryCount does.
	 */
	public static int pageCount;

    public static int retryCount;
}
