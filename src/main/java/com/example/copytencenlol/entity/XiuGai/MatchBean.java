/*
 * Carries one match record as a mutable bean of 29 fields, 7 ints and 22 Strings. It can be filled
 * all at once through the full constructor. It can also be filled field by field through the
 * no-argument constructor and the setters, and read back through the matching getters. Nothing
 * here is computed, parsed or validated, so scores and times stay exactly as stored. The numbered
 * fields ending in 1 and 2 come in parallel pairs, and only the caller keeps each pair consistent.
 */
package com.example.copytencenlol.entity.XiuGai;

public class MatchBean {

	/**
	 * Like the other six int fields, id reads 0 after the no-argument constructor, so a stored 0
	 * and a value never set look the same.
	 */
	private int id;
	private String title;      //比赛名称
	private String gamepath;    //地址
	private String dtid;
	private String shorttitle;    //赛事简称
	private String adstage;
	private String team1;
	private String team2;
	/**
	 * Both scores are Strings, so any ordering or comparison needs parsing by the caller; compared
	 * as text, "10" sorts before "9".
	 */
	private String teamscore1;
	private String teamscore2;
	private String boid;
	private int prediction;
	private String livevideo;
	private int fupan;
	private int elitevideo;
	private int report;
	private int videos;
	private int adpic;
	/**
	 * Start and end are separate Strings alongside daystr and timestr; nothing here derives one
	 * from another or checks that end comes after start.
	 */
	private String starttime;
	private String endtime;
	private String daystr;
	private String timestr;
	private String teamname1;
	private String teamname2;
	private String litpic1;
	private String litpic2;
	private String nation1;
	private String nation2;
	private String state;

	/**
	 * Leaves every String null and every int 0; callers then fill the fields through the setters.
	 */
	public MatchBean() {
	}

	/**
	 * Takes all 29 values by position in field order. Long runs of String parameters sit next to
	 * each other, so swapping two of them, such as team1 and team2 or starttime and endtime, still
	 * compiles and silently stores the values in the wrong fields.
	 */
	public MatchBean(int id, String title, String gamepath, String dtid, String shorttitle, String adstage,
                     String team1, String team2, String teamscore1, String teamscore2, String boid, int prediction,
                     String livevideo, int fupan, int elitevideo, int report, int videos, int adpic, String starttime, String endtime,
                     String daystr, String timestr, String teamname1, String teamname2, String litpic1, String litpic2,
                     String nation1, String nation2, String state) {
		this.id = id;
		this.title = title;
		this.gamepath = gamepath;
		this.dtid = dtid;
		this.shorttitle = shorttitle;
		this.adstage = adstage;
		this.team1 = team1;
		this.team2 = team2;
		this.teamscore1 = teamscore1;
		this.teamscore2 = teamscore2;
		this.boid = boid;
		this.prediction = prediction;
		this.livevideo = livevideo;
		this.fupan = fupan;
		this.elitevideo = elitevideo;
		this.report = report;
		this.videos = videos;
		this.adpic = adpic;
		this.starttime = starttime;
		this.endtime = endtime;
		this.daystr = daystr;
		this.timestr = timestr;
		this.teamname1 = teamname1;
		this.teamname2 = teamname2;
		this.litpic1 = litpic1;
		this.litpic2 = litpic2;
		this.nation1 = nation1;
		this.nation2 = nation2;
		this.state = state;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getGamepath() {
		return gamepath;
	}

	public void setGamepath(String gamepath) {
		this.gamepath = gamepath;
	}

	public String getDtid() {
		return dtid;
	}

	public void setDtid(String dtid) {
		this.dtid = dtid;
	}

	public String getShorttitle() {
		return shorttitle;
	}

	public void setShorttitle(String shorttitle) {
		this.shorttitle = shorttitle;
	}

	public String getAdstage() {
		return adstage;
	}

	public void setAdstage(String adstage) {
		this.adstage = adstage;
	}

	public String getTeam1() {
		return team1;
	}

	public void setTeam1(String team1) {
		this.team1 = team1;
	}

	public String getTeam2() {
		return team2;
	}

	public void setTeam2(String team2) {
		this.team2 = team2;
	}

	public String getTeamscore1() {
		return teamscore1;
	}

	public void setTeamscore1(String teamscore1) {
		this.teamscore1 = teamscore1;
	}

	public String getTeamscore2() {
		return teamscore2;
	}

	public void setTeamscore2(String teamscore2) {
		this.teamscore2 = teamscore2;
	}

	public String getBoid() {
		return boid;
	}

	public void setBoid(String boid) {
		this.boid = boid;
	}

	public int getPrediction() {
		return prediction;
	}

	public void setPrediction(int prediction) {
		this.prediction = prediction;
	}

	public String getLivevideo() {
		return livevideo;
	}

	public void setLivevideo(String livevideo) {
		this.livevideo = livevideo;
	}

	public int getFupan() {
		return fupan;
	}

	public void setFupan(int fupan) {
		this.fupan = fupan;
	}

	public int getElitevideo() {
		return elitevideo;
	}

	public void setElitevideo(int elitevideo) {
		this.elitevideo = elitevideo;
	}

	public int getReport() {
		return report;
	}

	public void setReport(int report) {
		this.report = report;
	}

	public int getVideos() {
		return videos;
	}

	public void setVideos(int videos) {
		this.videos = videos;
	}

	public int getAdpic() {
		return adpic;
	}

	public void setAdpic(int adpic) {
		this.adpic = adpic;
	}

	public String getStarttime() {
		return starttime;
	}

	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}

	public String getEndtime() {
		return endtime;
	}

	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}

	public String getDaystr() {
		return daystr;
	}

	public void setDaystr(String daystr) {
		this.daystr = daystr;
	}

	public String getTimestr() {
		return timestr;
	}

	public void setTimestr(String timestr) {
		this.timestr = timestr;
	}

	/**
	 * teamname1 and teamname2 are stored independently of team1 and team2; no setter updates one
	 * from the other.
	 */
	public String getTeamname1() {
		return teamname1;
	}

	public void setTeamname1(String teamname1) {
		this.teamname1 = teamname1;
	}

	public String getTeamname2() {
		return teamname2;
	}

	public void setTeamname2(String teamname2) {
		this.teamname2 = teamname2;
	}

	public String getLitpic1() {
		return litpic1;
	}

	public void setLitpic1(String litpic1) {
		this.litpic1 = litpic1;
	}

	public String getLitpic2() {
		return litpic2;
	}

	public void setLitpic2(String litpic2) {
		this.litpic2 = litpic2;
	}

	public String getNation1() {
		return nation1;
	}

	public void setNation1(String nation1) {
		this.nation1 = nation1;
	}

	public String getNation2() {
		return nation2;
	}

	public void setNation2(String nation2) {
		this.nation2 = nation2;
	}

	public String getState() {
		return state;
	}

	/**
	 * state is free text; no set of allowed values is enforced here.
	 */
	public void setState(String state) {
		this.state = state;
	}
}
