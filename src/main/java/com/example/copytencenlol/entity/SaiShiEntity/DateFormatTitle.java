/*
 * Groups a list of match entries under one start time. The entries are the nested static class,
 * whose public fields are filled directly and which needs no outer instance.
 */
package com.example.copytencenlol.entity.SaiShiEntity;

import java.util.List;

public class DateFormatTitle {
	/**
	 * This is null until setList is called. The getter returns the same list reference, so changes
	 * a caller makes to it show here.
	 */
	private List<loadtitile> list ;
	private String starttime;
    
	
	
	public List<loadtitile> getList() {
		return list;
	}
	public void setList(List<loadtitile> list) {
		this.list = list;
	}
	public String getStarttime() {
		return starttime;
	}
	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}
	
	

	/**
	 * Has public fields only and no accessors; uid here is a String.
	 */
	public static class loadtitile {
	    
		   public String title;
		   public String gamepath;
		   public String dtid;
		   public String shorttitle;
		   public String adstage;
		   public String team1;
		   public String team2;
		   public String teamscore1;
		   public String teamscore2;
		   public String boid;
		   public String litpic1;
		   public String litpic2;
		   public int adpic;
		   public String starttime;
		   public String endtime;
		   public String uid;
		   public String teamname1;
		   public String teamname2;
		   public String timestr;
		   public String report;
		   public String prediction;
		   public String videos;
		   public String livevideo;
		   public String elitevideo;
		   public int fupan;
		   public String nation1;
		   public String nation2; 
		   public String state;
		
	}
	
}
