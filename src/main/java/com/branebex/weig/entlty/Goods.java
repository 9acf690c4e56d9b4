/*
 * Plain data holder for one goods entry: a name, a count kept as text, and four amounts held as
 * double (proposed money, profit, casts, commission). An instance is built either in one call
 * through the six-argument constructor or empty and then filled through the setters. Neither path
 * checks or converts values, so an unset name or count stays null and unset amounts stay 0.0.
 */
package com.branebex.weig.entlty;

public class Goods {

    private String goodsName;
    private double proposeMoney;
    private double profit;
    private double casts;
    private double commission;
    private String count;

    public Goods() {
    }

    /**
     * Arguments are stored in parameter order; the four doubles sit side by side, so passing two
     * of them in swapped order still compiles.
     */
    public Goods(String goodsName, double proposeMoney, double profit, double casts, double commission, String count) {
        this.goodsName = goodsName;
        this.proposeMoney = proposeMoney;
        this.profit = profit;
        this.casts = casts;
        this.commission = commission;
        this.count = count;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public double getProposeMoney() {
        return proposeMoney;
    }

    public void setProposeMoney(double proposeMoney) {
        this.proposeMoney = proposeMoney;
    }

    public double getProfit() {
        return profit;
    }

    public void setProfit(double profit) {
        this.profit = profit;
    }

    public double getCasts() {
        return casts;
    }

    public void setCasts(double casts) {
        this.casts = casts;
    }

    public double getCommission() {
        return commission;
    }

    public void setCommission(double commission) {
        this.commission = commission;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
