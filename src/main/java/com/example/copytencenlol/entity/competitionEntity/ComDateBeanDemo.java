/*
 * Holds one starttime string and a list of entries, each with its own start and end times and
 * paired team1/team2 and teamscore1/teamscore2 fields, all as strings. The outer class keeps its
 * fields private behind getters and setters. The nested class has public fields and no accessors,
 * so code reads and writes its fields directly.
 */
package com.example.copytencenlol.entity.competitionEntity;

import java.util.List;

public class ComDateBeanDemo {
    private String starttime;
    /**
     * The setter keeps the caller's list reference and the getter returns that same list, so any
     * later change to the list shows up here.
     */
    private List<ComDateBeanDemoList> comDateBeanDemoLists;

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public List<ComDateBeanDemoList> getComDateBeanDemoLists() {
        return comDateBeanDemoLists;
    }

    public void setComDateBeanDemoLists(List<ComDateBeanDemoList> comDateBeanDemoLists) {
        this.comDateBeanDemoLists = comDateBeanDemoLists;
    }

    /**
     * Static, so entries can be built without an outer instance. adpic and fupan are ints and read
     * 0 until assigned; every other field reads null until assigned.
     */
    public static class ComDateBeanDemoList {
        public int adpic;
        public String boid;
        public String gamepath;
        public int fupan;
        public String id;
        public String timestr;
        public String elitevideo;
        public String livevideo;
        public String videos;
        public String prediction;
        public String report;
        public String nation1;
        public String nation2;
        public String shorttitle;
        public String adstage;
        public String dtid;
        public String state;
        public String title;
        public String litpic1;
        public String litpic2;
        /**
         * Separate from the outer starttime, and nothing keeps the two in step.
         */
        public String starttime;
        public String team1;
        public String team2;
        public String endtime;
        public String teamscore1;
        public String teamscore2;
        public String teamname1;
        public String teamname2;

    }
}
