/*
 * Carries two public String fields that callers assign and read directly; the constructor sets
 * neither.
 */
package com.ht507.rodelagventas30.classes.shared;

public class MasterPassClass {
    public String app_pass;
    public String master_pass;

    public MasterPassClass(){

    }
}
