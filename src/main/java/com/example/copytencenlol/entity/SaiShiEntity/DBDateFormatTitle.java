/*
 * Database row for one match entry, mapped through xUtils annotations, with each value reachable
 * both as a public field and through a getter and setter pair. The String id is the primary key
 * and is marked not auto-incremented, so the caller must assign a unique id before the row is
 * saved. The seventeen-argument constructor fills display fields such as scores, team names,
 * pictures, videos and state. It leaves id, gamepath, dtid, shorttitle, adstage, team1, team2,
 * adpic, fupan, nation1, nation2 and endtime at their defaults.
 */
package com.example.copytencenlol.entity.SaiShiEntity;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;

public class DBDateFormatTitle {
	
	/**
	 * Fields are public, so code may read or write them directly and skip the accessors; both
	 * routes touch the same value.
	 */
	public String teamscore1;
	public String teamscore2;
	public String teamname1;
	public String teamname2;
	public String boid;
	public String litpic1;
	public String litpic2;
	public String title;
	public String timestr;
	public String report;
	public String prediction;
	public String videos;
	public String livevideo;
	public String elitevideo;
	public String gamepath;
	public String dtid;
	public String shorttitle;
	public String adstage;
	public String team1;
	public String team2;
	/**
	 * The int fields adpic, fupan and uid read as 0 until they are set.
	 */
	public int adpic;
    public String state;
    
    
	public int fupan;
    public String nation1;
    public String nation2;
	/**
	 * Primary key: it is a String with no auto-increment, so no value is generated for it on
	 * insert. A row built with the long constructor has a null id until setId is called.
	 */
	@Id
	@NoAutoIncrement
    public String id;
    /**
     * This is an int here, while the uid of the other match classes is a String, so moving a value
     * between them needs parsing.
     */
    public int uid;
    public String starttime;
    public String endtime;
    
    
    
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
	public String getPrediction() {
		return prediction;
	}
	public void setPrediction(String prediction) {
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
	public String getElitevideo() {
		return elitevideo;
	}
	public void setElitevideo(String elitevideo) {
		this.elitevideo = elitevideo;
	}
	public String getReport() {
		return report;
	}
	public void setReport(String report) {
		this.report = report;
	}
	public String getVideos() {
		return videos;
	}
	public void setVideos(String videos) {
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
	public String getTimestr() {
		return timestr;
	}
	public void setTimestr(String timestr) {
		this.timestr = timestr;
	}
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
	public void setState(String state) {
		this.state = state;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public int getUid() {
		return uid;
	}
	public void setUid(int uid) {
		this.uid = uid;
	}
	
	
	/**
	 * This is kept because declaring the other constructor removes Java's implicit no-argument
	 * one. Code that creates empty instances, such as a reflection-based loader, needs it.
	 */
	public DBDateFormatTitle() {
		super();
	}
	/**
	 * Parameter order differs from field order: uid comes first, and elitevideo precedes
	 * livevideo. Adjacent String arguments are therefore easy to swap without a compile error.
	 */
	public DBDateFormatTitle(int uid, String title, String teamscore1, String teamscore2, String teamname1,
			String teamname2, String boid, String litpic1, String litpic2, String timestr, String report,
			String prediction, String videos, String elitevideo, String livevideo, String state, String starttime) {
		super();
		this.uid = uid;
		this.title = title;
		this.teamscore1 = teamscore1;
		this.teamscore2 = teamscore2;
		this.teamname1 = teamname1;
		this.teamname2 = teamname2;
		this.boid = boid;
		this.litpic1 = litpic1;
		this.litpic2 = litpic2;
		this.timestr = timestr;
		this.report = report;
		this.prediction = prediction;
		this.videos = videos;
		this.elitevideo = elitevideo;
		this.livevideo = livevideo;
		
		// state and starttime are the last two arguments; endtime has no parameter and stays null.
		this.state = state;
		this.starttime = starttime;
	}
    
}
