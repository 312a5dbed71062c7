/*
 * Mirrors the nesting of the events answer as static nested classes: ResultBean holds DataBean,
 * which holds ComBean with its TimestateBean. Only the two innermost classes carry data. Each has
 * an empty constructor and one that takes every field, so it can be built empty and filled through
 * setters, or built in one call.
 */
package com.example.copytencenlol.entity.competitionEntity;

/**
 * The events answer: result.data holds a game's events (ComBean) with their time state.
 */
public class ComEntity {

    /**
     * Holds no fields of its own; it only places DataBean under the answer's result level.
     */
    public static class ResultBean {

        /**
         * Likewise, it only places ComBean under the data level.
         */
        public static class DataBean {

            /**
             * An event, saved one row per event with ids from 1 in fetch order.
             */
            public static class ComBean {
                /**
                 * Row id; set only by the four-argument constructor and never read back through a
                 * getter.
                 */
                private int id;
                private String shorttitle;
                private String litpic;
                private String description;

                /**
                 * Empty constructor for code that creates the object first and then fills it
                 * through setters.
                 */
                public ComBean() {
                }

                public ComBean(int id, String shorttitle, String litpic, String description) {
                    this.id = id;
                    this.shorttitle = shorttitle;
                    this.litpic = litpic;
                    this.description = description;
                }

                public String getShorttitle() {
                    return shorttitle;
                }

                public void setShorttitle(String shorttitle) {
                    this.shorttitle = shorttitle;
                }

                public String getLitpic() {
                    return litpic;
                }

                public void setLitpic(String litpic) {
                    this.litpic = litpic;
                }

                public String getDescription() {
                    return description;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                /**
                 * An event's dates and its state: "on", "end" or "wait".
                 */
                public static class TimestateBean {
                    /**
                     * Row id; as with ComBean, it is set only by the constructor and has no
                     * getter.
                     */
                    private int id;
                    /**
                     * The start and end times are kept as plain strings, with no parsing here.
                     */
                    private String starttime;
                    private String endtime;
                    /**
                     * Stored as given; the setter does not check it against the expected values.
                     */
                    private String state;

                    public TimestateBean() {
                    }

                    public TimestateBean(int id, String starttime, String endtime, String state) {
                        this.id = id;
                        this.starttime = starttime;
                        this.endtime = endtime;
                        this.state = state;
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

                    public String getState() {
                        return state;
                    }

                    public void setState(String state) {
                        this.state = state;
                    }
                }
            }
        }
    }
}
