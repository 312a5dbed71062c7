/*
 * Supplies fixed request addresses for the app's news, video, wallpaper and match data. Each
 * address is a final instance field with a getter and no setter, so every instance returns the
 * same strings. Callers must create an instance to read them.
 */
package com.example.copytencenlol.entity;

/**
 * Several query strings hold Chinese keywords unencoded; any percent-encoding is left to the HTTP
 * client that sends them.
 */
public class JsonUrl {
	
 
    //新闻首页的第点击数据
	private final String touTiao="http://cache.tuwan.com/app/?appid=9&dtid=31540&flag=k&classmore=indexpic&modules=matchtoplist&appver=2.1";
	//新闻的第二个点击信息:视频
	private final String video="http://cache.tuwan.com/app/?appid=9&dtid=31540&type=video&flag=f&appver=2.1";
	//新闻攻略
	private final String gongLue="http://cache.tuwan.com/app/?appid=9&dtid=31540&appword=攻略&appver=2.1";
	//新闻赛事
	private final String match="http://cache.tuwan.com/app/?appid=9&dtid=31540&appword=赛事&appver=2.1";
	//新闻闲谈
	private final String talk="http://cache.tuwan.com/app/?appid=9&dtid=31540&appword=闲谈&appver=2.1";
	//壁纸
	private final String firstImage="http://cache.tuwan.com/app/?class=wallpaper&appid=9&appver=2.1&android=1";
	//比赛url
	private final String adstageCom="http://cache.tuwan.com/esport2/?action=matchs";
	//获取赛事名称
	private final String getmathlist="http://cache.tuwan.com/esport2/?action=getmathlist&gamepath=lol";
	/**
	 * Unlike the other entries, this one takes no class, flag or action parameter.
	 */
	private final String jijin="http://api.tuwan.com/app/?appid=9";
	//视屏
	private final String shipin="http://cache.tuwan.com/app/?class=html5&appid=9";
    //得到赛程
	private final String Saicheng="http://cache.tuwan.com/esport2/?action=getmath&appid=9";
	/**
	 * Getter placed out of order with the fields; it returns the schedule address unchanged.
	 */
	public String getSaicheng() {
		return Saicheng;
	}

	/**
	 * Explicit no-argument constructor; it only calls super and behaves like the one Java would
	 * supply.
	 */
	public JsonUrl() {
		super();
	}


	public String getShipin() {
		return shipin;
	}


	public String getJijin() {
		return jijin;
	}


	public String getFirstImage() {
		return firstImage;
	}


	public String getTouTiao() {
		return touTiao;
	}


	public String getVideo() {
		return video;
	}


	public String getGongLue() {
		return gongLue;
	}


	public String getMatch() {
		return match;
	}


	public String getTalk() {
		return talk;
	}


	public String getAdstageCom() {
		return adstageCom;
	}


	public String getGetmathlist() {
		return getmathlist;
	}
	
}
