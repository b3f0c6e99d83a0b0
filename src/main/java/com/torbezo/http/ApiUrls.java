package com.torbezo.http;

public class ApiUrls {

	public static boolean enableLog = true;
	public static boolean enableCache = true;

	/**
	 * Every URL below is built from baseUrl once, during class initialization. Reassigning baseUrl
	 * later does not change them. The system property torbezo.baseUrl, when set, points it at
	 * another server (the backend stand-in on this machine).
	 */
	public static String baseUrl = System.getProperty("torbezo.baseUrl", "https://203.0.113.10");

    //充值
    public static String phoneInfoUrl = baseUrl + "/qr/charge/phone/info"; // 手机号信息
    public static String packagesUrl = baseUrl + "/qr/charge/packages"; // 流量包列表
    public static String chargeUrl = baseUrl + "/qr/charge"; // 使用手机余额充值
    /**
     * Derived from chargeUrl, giving baseUrl + "/qr/charge/records".
     */
    public static String recordsUrl = chargeUrl + "/records"; //流量包交易记录

    public static String interServiceUrl = baseUrl + "/qr/interService/service"; // 系统信息

    //公告
    public static String announcementPagesUrl = baseUrl + "/qr/announcement/pages"; //公告分页查询
    public static String messagePagesUrl = baseUrl + "/qr/message/pages"; // 消息列表
    public static String userUrl = baseUrl + "/qr/user";

    /**
     * Derived from userUrl, giving baseUrl + "/qr/user/partners".
     */
    public static String partnersUrl = userUrl + "/partners"; // 加载旗下商户

    public static String gradePartnersUrl = userUrl + "/grade/partners"; // 加载旗下VIP商户

    public static String checkUrl = userUrl + "/check"; // 验证商户是否存在
    public static String currentCountUrl = baseUrl + "/qr/currentCount"; // 加载余额
    public static String feeUpgradeUrl = baseUrl + "/qr/fee/upgrade"; // 升级
    public static String feePayUrl = baseUrl + "/qr/fee/pay"; // 我的收益以及申请下发分页

    /**
     * Lies under the /qr/user path but is written out in full rather than built from userUrl.
     */
    public static String checkPhoneUrl = baseUrl + "/qr/user/checkPhone"; // 检测手机号

    public static String profitCountUrl = baseUrl + "/qr/profitCount"; // 加载利润

    public static String payPasswordUrl = baseUrl + "/qr/user/payPassword";
    public static String quickPayUrl = baseUrl + "/qr/channel/quickpay"; // 加载可快捷支付银行卡
    public static String turnsUrl = baseUrl + "/qr/turns"; //加载收益转账


    public static String shopAuditStatusUrl = baseUrl + "/qr/user/shop/audit/status"; // 实名认证状态
    public static String settleCardUrl = baseUrl + "/qr/user/settle/card"; // 加载是否已经设置默认结算卡
    public static String hasPayPasswordUrl = baseUrl + "/qr/user/hasPayPassword"; //是否存在支付密码

    public static String aboutUrl = baseUrl + "/qr/sys/about"; //关于
    public static String userDetailsUrl = baseUrl + "/qr/user/details"; //商户基本信息
    public static String fileUploadUrl = baseUrl + "/qr/file/upload"; //上传图片
    public static String uploadInformationUrl = baseUrl + "/qr/user/uploadInformation"; //保存上传照片后的信息
    /**
     * Same path as userDetailsUrl; this one is used for saving text information.
     */
    public static String userDetailsAltUrl = baseUrl + "/qr/user/details"; //保存或更新文本信息
    public static String avatarUrl = baseUrl + "/qr/user/avatar"; //更改头像

    public static String upgradePackagesUrl = baseUrl + "/qr/user/upgrade/packages"; //加载升级包
    public static String upgradeUrl = baseUrl + "/qr/user/upgrade"; //企业升级VIP

    public static String shareUrl = baseUrl + "/qr/user/share"; // 分享

    public static String customerServiceUrl = baseUrl + "/qr/sys/customer/service"; // 客户服务

    public static String shopAuditUrl = baseUrl + "/qr/user/shop/audit"; //自然人与企业商户申请实名认证时


    public static String awardMoneyUrl = baseUrl + "/qr/activity/getAwardMoney"; //获得动刷激励奖励
    public static String recommendDataUrl = baseUrl + "/qr/activity/getRecommendData"; //激励数据
}
