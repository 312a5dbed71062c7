/*
 * Private-field bean for one match entry, using the same field names as the nested list items of
 * the title holder and the database row. Each value is read and written through a plain getter and
 * setter. The only accessors that differ are setId and getId, which store into and return the uid
 * field. There is no separate id field and no getUid or setUid, so id and uid are one value here.
 * Scores, times and uid are Strings, while fupan and adpic are ints that read as 0 until set.
 */
package com.example.copytencenlol.entity.SaiShiEntity;

public class DateFormat {
    
	private String title;
	private String gamepath;
	private String dtid;
	private String shorttitle;
	private String adstage;
	private String team1;
	private String team2;
	private String teamscore1;
	private String teamscore2;
	private String boid;
	private String litpic1;
	private String litpic2;
	private String timestr;
	private String report;
	private String prediction;
	private String videos;
	private String livevideo;
	private String elitevideo;
	/**
	 * Int like adpic: it is 0 when never set, so an unset value and a real 0 look the same.
	 */
	private int fupan;
	private String nation1;
	private String nation2; 
	private String state;
	private int adpic;
	private String starttime;
	private String endtime;
	/**
	 * Backing field for the id accessors; it is held as a String, unlike the int uid in the
	 * database row class.
	 */
	private String uid;
	private String teamname1;
	private String teamname2;
	
	
	/**
	 * Writes uid, not an id field: after setId("42"), getId() returns "42", and that same string
	 * is the entry's uid.
	 */
	public void setId(String id) {
		this.uid = id;
	}
	
	public String getId() {
		return uid;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	public String getTitle() {
		return title;
	}
	
	public void setGamepath(String gamepath) {
		this.gamepath = gamepath;
	}
	
	public String getGamepath() {
		return gamepath;
	}
	
	public void setDtid(String dtid) {
		this.dtid = dtid;
	}
	
	public String getDtid() {
		return dtid;
	}
	
	public void setShorttitle(String shorttitle) {
		this.shorttitle = shorttitle;
	}
	
	public String getShorttitle() {
		return shorttitle;
	}
	
	public void setAdstage(String adstage) {
		this.adstage = adstage;
	}
	
	public String getAdstage() {
		return adstage;
	}
	
	public void setTeam1(String team1) {
		this.team1 = team1;
	}
	
	public String getTeam1() {
		return team1;
	}
	
	public void setTeam2(String team2) {
		this.team2 = team2;
	}
	
	public String getTeam2() {
		return team2;
	}
	
	/**
	 * Scores stay text, so compare them as numbers only after parsing, since as strings "10" sorts
	 * before "9".
	 */
	public void setTeamscore1(String teamscore1) {
		this.teamscore1 = teamscore1;
	}
	
	public String getTeamscore1() {
		return teamscore1;
	}
	
	public void setTeamscore2(String teamscore2) {
		this.teamscore2 = teamscore2;
	}
	
	public String getTeamscore2() {
		return teamscore2;
	}
	
	public void setBoid(String boid) {
		this.boid = boid;
	}
	
	public String getBoid() {
		return boid;
	}
	
	public void setPrediction(String prediction) {
		this.prediction = prediction;
	}
	
	public String getPrediction() {
		return prediction;
	}
	
	public void setLivevideo(String livevideo) {
		this.livevideo = livevideo;
	}
	
	public String getLivevideo() {
		return livevideo;
	}
	
	public void setFupan(int fupan) {
		this.fupan = fupan;
	}
	
	public int getFupan() {
		return fupan;
	}
	
	public void setElitevideo(String elitevideo) {
		this.elitevideo = elitevideo;
	}
	
	public String getElitevideo() {
		return elitevideo;
	}
	
	public void setReport(String report) {
		this.report = report;
	}
	
	public String getReport() {
		return report;
	}
	
	public void setVideos(String videos) {
		this.videos = videos;
	}
	
	public String getVideos() {
		return videos;
	}
	
	public void setAdpic(int adpic) {
		this.adpic = adpic;
	}
	
	public int getAdpic() {
		return adpic;
	}
	
	/**
	 * Start and end times are stored as given; no format or ordering between them is checked.
	 */
	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}
	
	public String getStarttime() {
		return starttime;
	}
	
	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}
	
	public String getEndtime() {
		return endtime;
	}
	
	public void setTimestr(String timestr) {
		this.timestr = timestr;
	}
	
	public String getTimestr() {
		return timestr;
	}
	
	public void setTeamname1(String teamname1) {
		this.teamname1 = teamname1;
	}
	
	public String getTeamname1() {
		return teamname1;
	}
	
	public void setTeamname2(String teamname2) {
		this.teamname2 = teamname2;
	}
	
	public String getTeamname2() {
		return teamname2;
	}
	
	public void setLitpic1(String litpic1) {
		this.litpic1 = litpic1;
	}
	
	public String getLitpic1() {
		return litpic1;
	}
	
	public void setLitpic2(String litpic2) {
		this.litpic2 = litpic2;
	}
	
	public String getLitpic2() {
		return litpic2;
	}
	
	public void setNation1(String nation1) {
		this.nation1 = nation1;
	}
	
	public String getNation1() {
		return nation1;
	}
	
	public void setNation2(String nation2) {
		this.nation2 = nation2;
	}
	
	public String getNation2() {
		return nation2;
	}
	
	/**
	 * Last accessor pair; state is kept as free text with no fixed set of allowed values.
	 */
	public void setState(String state) {
		this.state = state;
	}
	
	public String getState() {
		return state;
	}

}
