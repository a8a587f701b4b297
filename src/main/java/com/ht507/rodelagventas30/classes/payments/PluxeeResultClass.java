/*
 * Carries a top-level responseStatus and message, plus a ResponseData with its own error, message,
 * payIntentId and status. The two message fields are separate, so callers must read the level they
 * need.
 */
package com.ht507.rodelagventas30.classes.payments;

public class PluxeeResultClass {

    private Integer responseStatus;
    private String message;
    private ResponseData responseData;

    public Integer getResponseStatus() {
        return responseStatus;
    }

    public String getMessage() {
        return message;
    }

    public ResponseData getResponseData() {
        return responseData;
    }

    public class ResponseData {
        private Integer error;
        private String message;
        private String payIntentId;
        private String status;

        public String getPayIntentId() {
            return payIntentId;
        }

        public String getStatus() {
            return status;
        }

        public Integer getError() {
            return error;
        }

        public String getMessage() {return this.message;}
    }
}
