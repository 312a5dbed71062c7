// Stand-in for xUtils 2 (com.lidroid.xutils): a one-condition WHERE clause whose value is bound as a parameter.
package com.lidroid.xutils.db.sqlite;

public class WhereBuilder {

    private final String sql;
    private final Object value;

    private WhereBuilder(String sql, Object value) {
        this.sql = sql;
        this.value = value;
    }

    /** column op ?, with value bound to the ?. */
    public static WhereBuilder b(String column, String op, Object value) {
        return new WhereBuilder("\"" + column + "\" " + op + " ?", value);
    }

    public String getSql() {
        return sql;
    }

    public Object[] getArgs() {
        return new Object[]{value};
    }
}
