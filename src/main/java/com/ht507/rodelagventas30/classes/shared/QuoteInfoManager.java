/*
 * Keeps one shared place for the quote being worked on: its header, its customer, its detail lines
 * and a list of quotes. Every caller reaches the same object through getInstance, so a value set
 * in one place is the value read in another. Each getter returns null until its setter has run.
 * Setters keep the given reference as is, so later changes to a passed-in list show through the
 * getters.
 */
package com.ht507.rodelagventas30.classes.shared;

import com.ht507.rodelagventas30.classes.customers.CustomerClass;
import com.ht507.rodelagventas30.classes.quotes.QuoteClass;
import com.ht507.rodelagventas30.classes.quotes.QuoteDetailsClass;
import com.ht507.rodelagventas30.classes.quotes.QuoteHeaderClass;

import java.util.List;

public class QuoteInfoManager {
    private static QuoteInfoManager instance;
    private QuoteHeaderClass quoteHeader;
    private CustomerClass customer;
    private List<QuoteDetailsClass> quoteDetails;
    private List<QuoteClass> quotesList;


    private QuoteInfoManager() {

    }
    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static QuoteInfoManager getInstance() {
        if (instance == null) {
            instance = new QuoteInfoManager();
        }
        return instance;
    }
    public void setQuoteHeader(QuoteHeaderClass quoteHeader){
        this.quoteHeader = quoteHeader;
    }
    public QuoteHeaderClass getQuoteHeader(){
        return quoteHeader;
    }

    public void setCustomer(CustomerClass customer){
        this.customer = customer;
    }
    public CustomerClass getCustomer(){
        return customer;
    }
    public void setQuoteDetails(List<QuoteDetailsClass> quoteDetails){
        this.quoteDetails = quoteDetails;
    }
    public List<QuoteDetailsClass> getQuoteDetails(){
        return quoteDetails;
    }

    public void setQuotesList(List<QuoteClass> quotesList){
        this.quotesList = quotesList;
    }

    public List<QuoteClass> getQuotesList(){
        return quotesList;
    }
}
