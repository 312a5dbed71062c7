/*
 * Holds one record of seven fields with plain accessors and no logic. The field names keep the
 * capitalised spelling of the sample keys above, so any mapper that matches JSON keys to field
 * names needs them unchanged.
 */
package com.example.copytencenlol.entity.user;

public class integralDate {

    /**
     * OrderID : 2017081702235558
     * AD_Name : 邂逅阿瓦利亚 浪支棒汪！
     * CreateTime : 2017-08-17T02:23:55
     * Integral : 100
     * State : 1
     * Text :
     * Icon : http://127.0.0.1/ADPoint/1501424581905600900.jpg
     */

    private String OrderID;
    private String AD_Name;
    /**
     * Kept as raw text and never parsed into a date type, so any date comparison has to parse it
     * first.
     */
    private String CreateTime;
    /**
     * Integral and State are ints that read 0 until set, so a missing value looks the same as an
     * explicit 0.
     */
    private int Integral;
    private int State;
    private String Text;
    private String Icon;

    public void setOrderID(String OrderID) {
        this.OrderID = OrderID;
    }

    public String getOrderID() {
        return OrderID;
    }

    public void setAD_Name(String AD_Name) {
        this.AD_Name = AD_Name;
    }

    public String getAD_Name() {
        return AD_Name;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setIntegral(int Integral) {
        this.Integral = Integral;
    }

    public int getIntegral() {
        return Integral;
    }

    public void setState(int State) {
        this.State = State;
    }

    public int getState() {
        return State;
    }

    public void setText(String Text) {
        this.Text = Text;
    }

    public String getText() {
        return Text;
    }

    public void setIcon(String Icon) {
        this.Icon = Icon;
    }

    public String getIcon() {
        return Icon;
    }
}
