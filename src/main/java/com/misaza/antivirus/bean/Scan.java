package com.misaza.antivirus.bean;

/**
 * One engine's verdict on an app, a row of the virus details list.
 */
public class Scan {
    private String engine;
    private String verdict;

    public Scan(String engine, String verdict) {
        this.engine = engine;
        this.verdict = verdict;
    }

    public String getEngine() {
        return engine;
    }

    public String getVerdict() {
        return verdict;
    }
}
