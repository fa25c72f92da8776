package cn.com.oblenex.venvy.report;

/**
 * The reports under the name the players' tag and link helpers use; they go through
 * net.ReportUtil.
 */
public class ReportUtil extends cn.com.oblenex.venvy.net.ReportUtil {

	/**
	 * The same report as reportClick.
	 */
	public static void reportDgLinkClick(String appKey, String pageName, String base64Key, String dgId) {
		reportClick(appKey, pageName, base64Key, dgId);
	}
}
