/*
 * Holds one URL string set at construction; there is no setter, so it stays fixed.
 */
package com.ht507.rodelagventas30.classes;

public class DashboardClass {
    private String url;

    public DashboardClass(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
