/*
 * Despite the class name, it holds only a responseData part: a payIntentId and a QRCode with data,
 * code and image strings, reached through getResponseData().getQrCode().
 */
package com.ht507.rodelagventas30.classes.payments;

public class PluxeeQRrequestClass {
    private ResponseData responseData;

    public ResponseData getResponseData() {
        return responseData;
    }

    public class QRCode {
        private String data;
        private String code;
        private String image;

        public QRCode(String data, String code, String image) {

            this.data = data;
            this.code = code;
            this.image = image;
        }

        public String getData() {
            return data;
        }

        public String getCode() {
            return code;
        }

        public String getImage() {
            return image;
        }
    }

    public class ResponseData {
        /**
         * The field is named QRCode, like its type, and the getter spells it getQrCode.
         */
        private QRCode QRCode;
        private String payIntentId;

        public QRCode getQrCode() {
            return QRCode;
        }

        public String getPayIntentId() {
            return payIntentId;
        }
    }
}
