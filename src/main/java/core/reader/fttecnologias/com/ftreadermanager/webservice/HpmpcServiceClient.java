/*
 * Sends point-of-sale commands to a SOAP web service and turns each reply into a typed response
 * for a single listener. Every public send method builds a TLV string with WsMessageParser,
 * records the command in commandType, wraps the TLV in a SOAP envelope and starts an
 * AsyncTaskSendRequest that calls back onCommandReturn on this same object. onCommandReturn pulls
 * the result text out of the SOAP reply, parses it once, and uses the stored commandType to pick a
 * private handler. That handler copies fields into a response object and passes it to the matching
 * method of the onWsResponse listener. Because commandType is one field per instance, a reply is
 * routed by whichever send method last assigned it, and most parse or handler failures become
 * response code 96 rather than exceptions.
 */
package core.reader.fttecnologias.com.ftreadermanager.webservice;

import android.app.Activity;

import core.reader.fttecnologias.com.customutils.interfaces.onApiResponse;
import core.reader.fttecnologias.com.customutils.structs.MerchantDetail;
import core.reader.fttecnologias.com.customutils.util.CurrencyParser;
import core.reader.fttecnologias.com.customutils.util.CustomUtils;
import core.reader.fttecnologias.com.customutils.util.MultiMerchantParser;
import core.reader.fttecnologias.com.customutils.util.SignatureLimitsParser;
import core.reader.fttecnologias.com.customutils.webutils.AsyncTaskSendRequest;
import core.reader.fttecnologias.com.customutils.webutils.HttpHelper;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onWsResponse;
import core.reader.fttecnologias.com.ftreadermanager.enums.CommandType;
import core.reader.fttecnologias.com.ftreadermanager.enums.GeneralSecurityException;
import core.reader.fttecnologias.com.ftreadermanager.enums.SpecialProcessClient;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.AdditionalTransactionInfo;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.BaseValues;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.ExternalApiConfig;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.MerchantCategory;
import core.reader.fttecnologias.com.ftreadermanager.structs.request.AnnulmentRequest;
import core.reader.fttecnologias.com.ftreadermanager.structs.request.ImeiPekRequest;
import core.reader.fttecnologias.com.ftreadermanager.structs.request.LogOnRequest;
import core.reader.fttecnologias.com.ftreadermanager.structs.request.MailVoucherRequest;
import core.reader.fttecnologias.com.ftreadermanager.structs.request.PinPekRequest;
import core.reader.fttecnologias.com.ftreadermanager.structs.request.RapidOnBoardingRequest;
import core.reader.fttecnologias.com.ftreadermanager.structs.request.RapidOnBoardingResendSmsRequest;
import core.reader.fttecnologias.com.ftreadermanager.structs.request.RapidOnBoardingSendSmsRequest;
import core.reader.fttecnologias.com.ftreadermanager.structs.request.RapidOnBoardingValidateSmsRequest;
import core.reader.fttecnologias.com.ftreadermanager.structs.request.SecurityCheckCountRequest;
import core.reader.fttecnologias.com.ftreadermanager.structs.request.SettlementRequest;
import core.reader.fttecnologias.com.ftreadermanager.structs.request.SignUpUserRequest;
import core.reader.fttecnologias.com.ftreadermanager.structs.request.StoreVoucherRequest;
import core.reader.fttecnologias.com.ftreadermanager.structs.request.TransactionHistoryRequest;
import core.reader.fttecnologias.com.ftreadermanager.structs.request.TransactionPekRequest;
import core.reader.fttecnologias.com.ftreadermanager.structs.request.TransactionRequest;
import core.reader.fttecnologias.com.ftreadermanager.structs.response.HistoryTransactionsResponse;
import core.reader.fttecnologias.com.ftreadermanager.structs.response.ImeiPekResponse;
import core.reader.fttecnologias.com.ftreadermanager.structs.response.LogOnResponse;
import core.reader.fttecnologias.com.ftreadermanager.structs.response.PinPekResponse;
import core.reader.fttecnologias.com.ftreadermanager.structs.response.RapidOnBoardingResendSmsResponse;
import core.reader.fttecnologias.com.ftreadermanager.structs.response.RapidOnBoardingResponse;
import core.reader.fttecnologias.com.ftreadermanager.structs.response.RapidOnBoardingSendSmsResponse;
import core.reader.fttecnologias.com.ftreadermanager.structs.response.RapidOnBoardingValidateSmsCodeResponse;
import core.reader.fttecnologias.com.ftreadermanager.structs.response.SecurityCheckCountResponse;
import core.reader.fttecnologias.com.ftreadermanager.structs.response.SendMailVoucherResponse;
import core.reader.fttecnologias.com.ftreadermanager.structs.response.SettlementResponse;
import core.reader.fttecnologias.com.ftreadermanager.structs.response.SignUpUserResponse;
import core.reader.fttecnologias.com.ftreadermanager.structs.response.StoreVoucherResponse;
import core.reader.fttecnologias.com.ftreadermanager.structs.response.TransactionAnnulmentResponse;
import core.reader.fttecnologias.com.ftreadermanager.structs.response.TransactionAuthorizationResponse;
import core.reader.fttecnologias.com.ftreadermanager.structs.response.TransactionPekResponse;
import core.reader.fttecnologias.com.ftreadermanager.structs.response.TransactionReversalResponse;
import core.reader.fttecnologias.com.ftreadermanager.util.BaseValuesParser;
import core.reader.fttecnologias.com.ftreadermanager.util.ExternalApiConfigParser;
import core.reader.fttecnologias.com.ftreadermanager.util.MerchantCategoryParser;
import core.reader.fttecnologias.com.ftreadermanager.util.WsMessageParser;

import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Communicates with the HPMPC service and parses responses.
 */
public final class HpmpcServiceClient implements onApiResponse
{
    // region Declarations
    private Activity activity;
    /**
     * Listener that receives every typed result. Each handler below ends by passing its response
     * object to one method of this listener, and an exception thrown by that listener method
     * travels back into onCommandReturn, where it is swallowed.
     */
    private onWsResponse.OnWsResponseMessage responseMessage;

    /**
     * Assigned once in the constructor and read by every send method; nothing in this class
     * changes it afterwards, so all commands from one instance go to the same endpoint.
     */
    private String endpointUrl;
    /**
     * Transport and content type are fixed for the lifetime of the instance and passed unchanged,
     * together with the endpoint and certificate, to each AsyncTaskSendRequest.
     */
    private HttpHelper.httpMethod httpMethod = HttpHelper.httpMethod.TLS_1_2_POST;
    private HttpHelper.contentType contentType = HttpHelper.contentType.TEXT_XML;
    /**
     * Written by each send method after its TLV has been built and read by onCommandReturn to
     * choose the handler. It is null until the first send gets that far, and a reply arriving
     * while it is null is dropped because switching on a null enum throws inside a guarded block.
     */
    private CommandType commandType;
    /**
     * Certificate given to the constructor and handed to every AsyncTaskSendRequest along with the
     * envelope; this class keeps the reference it was given and does not inspect it.
     */
    private Certificate certificate;

    // Parity counters: stateA always stays even and stateB odd, so the branches that test them never vary
    private static int stateA = 0, stateB = 1;
    // endregion

    // region Constructor
    public HpmpcServiceClient(Activity context, onWsResponse.OnWsResponseMessage listener, Certificate certificate)
    {
        // The activity is kept because logon handling later passes it to MultiMerchantParser and
        // CurrencyParser when it builds merchant details and currency information.
        this.activity = context;
        this.responseMessage = listener;
        // The endpoint is a fixed literal, not a constructor parameter, so every instance created
        // by this constructor talks to the same service address.
        this.endpointUrl = "https://gateway.example:7618/hpmpcService.asmx";
        this.certificate = certificate;

        // Logs the endpoint under ContactlessReaderTAG, the same tag every log call in this class
        // uses, so request and response traces can be filtered together.
        CustomUtils.printLog('I', "ContactlessReaderTAG", "Request URL: " + endpointUrl);
    }
    // endregion

    // region SOAP Helper
    private static String buildSoapEnvelope(String tlvPayload)
    {
        // Wraps a TLV string as the intlv argument of an ftmPos_SendCommand SOAP call. The payload
        // sits inside a CDATA section so its characters need no XML escaping; a null payload is
        // concatenated as the four letters null. The empty initial value is what the catch block
        // returns if building fails part way.
        String envelope = "";

        // Worked example of the CDATA split: the payload a]]>b is written as a]]]]><![CDATA[>b, so
        // an XML parser reads the first section as a]] and the second as >b, and joins them back
        // into the original a]]>b.
        try
        {
            // A "]]>" inside the payload would close the CDATA section early, so it is split across two sections
            envelope = "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" " +
                    "xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" " +
                    "xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n" +
                    "  <soap:Body>\n" +
                    "    <ftmPos_SendCommand xmlns=\"http://vendor.example/\">\n" +
                    "      <intlv><![CDATA[" + (tlvPayload == null ? null : tlvPayload.replace("]]>", "]]]]><![CDATA[>")) + "]]></intlv>\n" +
                    "    </ftmPos_SendCommand>\n" +
                    "  </soap:Body>\n" +
                    "</soap:Envelope>";

        } catch (Exception e)
        {
            // On failure the caller gets whatever envelope value was assigned before the
            // exception, which is the empty string set above.
            return envelope;
        }

        // Parity bookkeeping only: stateA is even, so adding 91 keeps stateB odd, and % 128 cannot
        // change parity because 128 is even. The returned envelope does not depend on it.
        stateB = (stateA + 91) % 128;
        return envelope;
    }

    /**
     * Returns the text between the ftmPos_SendCommandResult tags with the five predefined XML
     * entities decoded, or an empty string when the tags are missing or anything throws, such as a
     * null reply. onCommandReturn treats that empty string as an unreachable host, code 91.
     */
    private static String extractSoapResult(String soapResponse)
    {
        // Keeps stateB odd; the extracted result does not depend on this assignment.
        stateB = (stateA + 39) % 128;

        String result = "";

        try
        {
            // Only the first opening tag and the first closing tag are located, so the text
            // between those two positions is what is returned.
            int startIndex = soapResponse.indexOf("<ftmPos_SendCommandResult>");
            int endIndex = soapResponse.indexOf("</ftmPos_SendCommandResult>");

            // With no opening tag the result stays empty. With an opening tag but no closing one,
            // endIndex is -1, the inner test fails, and the result also stays empty rather than
            // running to the end of the reply.
            if (startIndex >= 0)
            {
                stateB = (stateA + 17) % 128;
                if (endIndex > 1)
                {
                    // The two steps add 26, the length of <ftmPos_SendCommandResult>, so the
                    // substring starts at the first character after the opening tag. Example: if
                    // the tag begins at index 100, the result is taken from index 126 up to the
                    // start of the closing tag.
                    startIndex += 24;
                    result = soapResponse.substring(startIndex + 2, endIndex);
                }
            }
            // Entities are decoded one kind at a time with String.replace. With stateB odd, i =
            // stateB + 25 is even, so i % 2 != 0 fails and the throw below is not reached; for
            // example 1 + 25 = 26.
            if (result.contains("&lt;"))
            {
                int i = stateB + 25;
                stateA = i % 128;
                result = result.replace("&lt;", "<");
                if (i % 2 != 0)
                {
                    throw null;
                }
            }
            if (result.contains("&gt;"))
            {
                result = result.replace("&gt;", ">");
            }
            if (result.contains("&quot;"))
            {
                stateB = (stateA + 55) % 128;
                result = result.replace("&quot;", "\"");
            }
            if (result.contains("&apos;"))
            {
                result = result.replace("&apos;", "'");
            }
            // &amp; is decoded last so an escaped entity is decoded only once: &amp;lt; contains
            // no &lt;, passes the earlier step untouched, and only here becomes &lt; instead of
            // being turned into <.
            if (result.contains("&amp;"))
            {
                result = result.replace("&amp;", "&");
            }
        } catch (Exception ignored) {}

        // Any exception above is swallowed, so the caller receives result as far as it had been
        // built, which may be empty or only partly decoded.
        stateB = (stateA + 71) % 128;
        return result;
    }
    // endregion

    // region Commands Helper
    public final void sendImeiPekRequest(ImeiPekRequest request)
    {
        // Sends the IMEI PEK command. Like the other send methods it returns after starting the
        // request task; the server's answer arrives later through onCommandReturn, which passes it
        // to handleImeiPekResponse and then onWsImeiPEKResponse.
        try
        {
            // The TLV is built before commandType is assigned, so if building throws, commandType
            // keeps the value from the previous command and no request is started.
            String tlv = new WsMessageParser().buildImeiPekRequest(request);
            // Must be assigned before execute: when the reply comes back, onCommandReturn reads
            // this field to decide which handler runs.
            commandType = CommandType.SEND_IMEI_PEK_REQUEST;
            CustomUtils.printLog('I', "ContactlessReaderTAG", commandType + " Request TLV sent");

            String envelope = buildSoapEnvelope(tlv);
            // this is passed as the onApiResponse callback, so the task's result is delivered to
            // onCommandReturn on this same instance, which also owns commandType.
            new AsyncTaskSendRequest(this, endpointUrl, httpMethod, contentType, envelope, certificate).execute();

        } catch (Exception e)
        {
            // Failures are logged with the command name and rethrown unchanged, so the caller sees
            // the original exception.
            CustomUtils.printLog('E', "ContactlessReaderTAG", "ImeiPEKRequest Exception: " + e.getMessage());
            throw e;
        }
        // Parity bookkeeping: even stateA plus 89 keeps stateB odd; no effect on the request.
        stateB = (stateA + 89) % 128;
    }

    public final void sendLogOnRequest(LogOnRequest request)
    {
        // Sends the logon command. Its reply goes to handleLogOnResponse, which builds merchant
        // details or onboarding data from it before calling onWsLogOnResponse.
        try
        {
            String tlv = new WsMessageParser().buildLogOnRequest(request);
            commandType = CommandType.SEND_LOGON_REQUEST;
            CustomUtils.printLog('I', "ContactlessReaderTAG", commandType + " Request TLV sent");

            String envelope = buildSoapEnvelope(tlv);
            new AsyncTaskSendRequest(this, endpointUrl, httpMethod, contentType, envelope, certificate).execute();

        } catch (Exception e)
        {
            CustomUtils.printLog('E', "ContactlessReaderTAG", "LogOnRequest Exception: " + e.getMessage());
            throw e;
        }
        stateB = (stateA + 5) % 128;
    }

    public final void sendTransactionRequest(TransactionRequest request)
    {
        // Sends a card transaction for authorization. The reply goes to
        // handleTransactionAuthorizationResponse and then to onWsTransactionAuthorizationResponse.
        try
        {
            String tlv = new WsMessageParser().buildTransactionRequest(request);
            commandType = CommandType.SEND_TRANSACTION_REQUEST;
            CustomUtils.printLog('I', "ContactlessReaderTAG", commandType + " Request TLV sent");

            String envelope = buildSoapEnvelope(tlv);
            new AsyncTaskSendRequest(this, endpointUrl, httpMethod, contentType, envelope, certificate).execute();

        } catch (Exception e)
        {
            CustomUtils.printLog('E', "ContactlessReaderTAG", "TransactionAuthorizationRequest Exception: " + e.getMessage());
            throw e;
        }
        // Keeps stateA even: stateB is odd and 27 is odd, so their sum is even.
        stateA = (stateB + 27) % 128;
    }

    public final void sendRefundTransactionRequest(TransactionRequest request)
    {
        // Sends a refund. Its commandType sends the reply to
        // handleRefundTransactionAuthorizationResponse and the listener's refund callback, not the
        // sale callback, even though the response type is the same.
        try
        {
            String tlv = new WsMessageParser().buildRefundTransactionRequest(request);
            commandType = CommandType.SEND_REFUND_TRANSACTION_REQUEST;
            CustomUtils.printLog('I', "ContactlessReaderTAG", commandType + " Request TLV sent");

            String envelope = buildSoapEnvelope(tlv);
            new AsyncTaskSendRequest(this, endpointUrl, httpMethod, contentType, envelope, certificate).execute();

        } catch (Exception e)
        {
            CustomUtils.printLog('E', "ContactlessReaderTAG", "RefundTransactionAuthorizationRequest Exception: " + e.getMessage());
            throw e;
        }
        // stateA is even, so i = stateA + 17 is odd and the throw below is skipped; for example 0
        // + 17 = 17, and 17 % 2 is 1.
        int i = stateA + 17;
        stateB = i % 128;
        if (i % 2 == 0)
        {
            throw null;
        }
    }

    public final void sendCheckInTransactionRequest(TransactionRequest request)
    {
        // Sends a check-in transaction; its reply is handled by
        // handleCheckInTransactionAuthorizationResponse.
        try
        {
            String tlv = new WsMessageParser().buildCheckInTransactionRequest(request);
            commandType = CommandType.SEND_CHECKIN_TRANSACTION_REQUEST;
            CustomUtils.printLog('I', "ContactlessReaderTAG", commandType + " Request TLV sent");

            String envelope = buildSoapEnvelope(tlv);
            new AsyncTaskSendRequest(this, endpointUrl, httpMethod, contentType, envelope, certificate).execute();

        } catch (Exception e)
        {
            CustomUtils.printLog('E', "ContactlessReaderTAG", "CheckInTransactionAuthorizationRequest Exception: " + e.getMessage());
            throw e;
        }
        // Even stateA plus 3 gives an odd i, so the throw below is not reached.
        int i = stateA + 3;
        stateB = i % 128;
        if (i % 2 == 0)
        {
            throw null;
        }
    }

    public final void sendCheckInReauthorizationRequest(TransactionRequest request)
    {
        // Builds the same TLV as a check-in through buildCheckInTransactionRequest. Only
        // commandType differs, and that alone sends the reply to
        // handleCheckInReauthorizationResponse and the listener's reauthorization callback.
        try
        {
            String tlv = new WsMessageParser().buildCheckInTransactionRequest(request);
            commandType = CommandType.SEND_CHECKIN_REAUTHORIZATION_TRANSACTION_REQUEST;
            CustomUtils.printLog('I', "ContactlessReaderTAG", commandType + " Request TLV sent");

            String envelope = buildSoapEnvelope(tlv);
            new AsyncTaskSendRequest(this, endpointUrl, httpMethod, contentType, envelope, certificate).execute();

        } catch (Exception e)
        {
            CustomUtils.printLog('E', "ContactlessReaderTAG", "CheckInReauthorizationTransactionRequest Exception: " + e.getMessage());
            throw e;
        }
        // stateA + 11 is odd, so the division by zero inside the branch is not evaluated.
        int i = stateA + 11;
        stateB = i % 128;
        if (i % 2 == 0)
        {
            int trap = 58 / 0;
        }
    }

    public final void sendCheckOutTransactionRequest(TransactionRequest request)
    {
        // Also builds its TLV with buildCheckInTransactionRequest. The reply goes to
        // handleCheckInTransactionResponse, which reports through the same
        // onWsCheckInTransactionAuthorizationResponse callback as a check-in, so the callback
        // alone does not distinguish the two.
        try
        {
            String tlv = new WsMessageParser().buildCheckInTransactionRequest(request);
            commandType = CommandType.SEND_CHECKOUT_TRANSACTION_REQUEST;
            CustomUtils.printLog('I', "ContactlessReaderTAG", commandType + " Request TLV sent");

            String envelope = buildSoapEnvelope(tlv);
            new AsyncTaskSendRequest(this, endpointUrl, httpMethod, contentType, envelope, certificate).execute();

        } catch (Exception e)
        {
            CustomUtils.printLog('E', "ContactlessReaderTAG", "CheckOutTransactionAuthorizationRequest Exception: " + e.getMessage());
            throw e;
        }
        // Parity bookkeeping: stateA even plus 73 keeps stateB odd.
        stateB = (stateA + 73) % 128;
    }

    public final void sendOfflineTransactionRequest(TransactionRequest request)
    {
        // Sends a transaction meant for offline storage; the reply goes to
        // handleOfflineTransactionStoreResponse and onWsOfflineTransactionStoreResponse.
        try
        {
            String tlv = new WsMessageParser().buildOfflineTransactionRequest(request);
            commandType = CommandType.SEND_OFFLINE_TRANSACTION_REQUEST;
            CustomUtils.printLog('I', "ContactlessReaderTAG", commandType + " Request TLV sent");

            String envelope = buildSoapEnvelope(tlv);
            new AsyncTaskSendRequest(this, endpointUrl, httpMethod, contentType, envelope, certificate).execute();

        } catch (Exception e)
        {
            CustomUtils.printLog('E', "ContactlessReaderTAG", "TransactionAuthorizationRequest Exception: " + e.getMessage());
            throw e;
        }
        // Even stateA plus 23 gives an odd i, so the division below is skipped.
        int i = stateA + 23;
        stateB = i % 128;
        if (i % 2 == 0)
        {
            int trap = 15 / 0;
        }
    }

    public final void sendManualTransactionRequest(TransactionRequest request)
    {
        // Sends a manually entered transaction. Its reply uses the same handler and listener
        // callback as sendTransactionRequest, so the listener sees manual and card sales the same
        // way.
        try
        {
            String tlv = new WsMessageParser().buildManualTransactionRequest(request);
            commandType = CommandType.SEND_MANUAL_TRANSACTION_REQUEST;
            CustomUtils.printLog('I', "ContactlessReaderTAG", commandType + " Request TLV sent");

            String envelope = buildSoapEnvelope(tlv);
            new AsyncTaskSendRequest(this, endpointUrl, httpMethod, contentType, envelope, certificate).execute();

        } catch (Exception e)
        {
            CustomUtils.printLog('E', "ContactlessReaderTAG", "ManualTransactionAuthorizationRequest Exception: " + e.getMessage());
            throw e;
        }
        stateA = (stateB + 93) % 128;
    }

    public final boolean sendStoreVoucherRequest(StoreVoucherRequest request)
    {
        // Sends voucher data under the SEND_SIGNATURE_DATA_REQUEST command. Unlike the other send
        // methods it does not rethrow: it returns false when building or starting the request
        // throws, and true once the task is started. True says nothing about whether the server
        // stored the voucher; that answer arrives later through onWsStoreVoucherResponse.
        try
        {
            String tlv = new WsMessageParser().buildStoreVoucherRequest(request);
            commandType = CommandType.SEND_SIGNATURE_DATA_REQUEST;
            CustomUtils.printLog('I', "ContactlessReaderTAG", commandType + " Request TLV sent");

            String envelope = buildSoapEnvelope(tlv);
            new AsyncTaskSendRequest(this, endpointUrl, httpMethod, contentType, envelope, certificate).execute();

        } catch (Exception e)
        {
            CustomUtils.printLog('E', "ContactlessReaderTAG", "StoreVoucherRequest Exception: " + e.getMessage());
            return false;
        }
        // Keeps stateA even before returning true; odd stateB plus 79 is even.
        stateA = (stateB + 79) % 128;
        return true;
    }

    public final void sendMailVoucherRequest(MailVoucherRequest request)
    {
        // Sends a request to mail a voucher; the reply is handled by
        // handleSendMailVoucherResponse.
        try
        {
            String tlv = new WsMessageParser().buildMailVoucherRequest(request);
            commandType = CommandType.SEND_MAIL_VOUCHER_REQUEST;
            CustomUtils.printLog('I', "ContactlessReaderTAG", commandType + " Request TLV sent");

            String envelope = buildSoapEnvelope(tlv);
            new AsyncTaskSendRequest(this, endpointUrl, httpMethod, contentType, envelope, certificate).execute();

        } catch (Exception e)
        {
            CustomUtils.printLog('E', "ContactlessReaderTAG", "SendMailVoucher Exception: " + e.getMessage());
            throw e;
        }
        // stateB is odd, so stateB + 101 is even and i % 2 != 0 fails; for example 1 + 101 = 102,
        // so the throw is skipped.
        int i = stateB + 101;
        stateA = i % 128;
        if (i % 2 != 0)
        {
            throw null;
        }
    }

    public final void sendRetrieveHistoryRequest(TransactionHistoryRequest request)
    {
        // Requests transaction history. The reply handler passes the history data on only when the
        // response code is 00.
        try
        {
            String tlv = new WsMessageParser().buildTransactionHistoryRequest(request);
            commandType = CommandType.SEND_TRANSACTION_HISTORY_REQUEST;
            CustomUtils.printLog('I', "ContactlessReaderTAG", commandType + " Request TLV sent");

            String envelope = buildSoapEnvelope(tlv);
            new AsyncTaskSendRequest(this, endpointUrl, httpMethod, contentType, envelope, certificate).execute();

        } catch (Exception e)
        {
            CustomUtils.printLog('E', "ContactlessReaderTAG", "RetrieveHistoryTransactions Exception: " + e.getMessage());
            throw e;
        }
        stateA = (stateB + 101) % 128;
    }

    public final void sendAnnulmentRequest(AnnulmentRequest request)
    {
        // Sends an annulment request; its reply handler also decodes the %% separated additional
        // transaction data into an AdditionalTransactionInfo.
        try
        {
            String tlv = new WsMessageParser().buildAnnulmentRequest(request);
            commandType = CommandType.SEND_ANNULMENT_REQUEST;
            CustomUtils.printLog('I', "ContactlessReaderTAG", commandType + " Request TLV sent");

            String envelope = buildSoapEnvelope(tlv);
            new AsyncTaskSendRequest(this, endpointUrl, httpMethod, contentType, envelope, certificate).execute();

        } catch (Exception e)
        {
            CustomUtils.printLog('E', "ContactlessReaderTAG", "TransactionAnnulmentRequest Exception: " + e.getMessage());
            throw e;
        }
        // stateA + 31 is odd, so the throw is skipped.
        int i = stateA + 31;
        stateB = i % 128;
        if (i % 2 == 0)
        {
            throw null;
        }
    }

    public final void sendSettlementRequest(SettlementRequest request)
    {
        // Sends a settlement request; the reply goes to handleSettlementResponse and
        // onWsSettlementResponse.
        try
        {
            String tlv = new WsMessageParser().buildSettlementRequest(request);
            commandType = CommandType.SEND_SETTLEMENT_REQUEST;
            CustomUtils.printLog('I', "ContactlessReaderTAG", commandType + " Request TLV sent");

            String envelope = buildSoapEnvelope(tlv);
            new AsyncTaskSendRequest(this, endpointUrl, httpMethod, contentType, envelope, certificate).execute();

        } catch (Exception e)
        {
            CustomUtils.printLog('E', "ContactlessReaderTAG", "SettlementRequest Exception: " + e.getMessage());
            throw e;
        }
        stateA = (stateB + 27) % 128;
    }

    public final void sendSignUpUserRequest(SignUpUserRequest request)
    {
        // Sends a user sign-up request; the reply carries the user id and key back through
        // onWsSignUpUserResponse.
        try
        {
            String tlv = new WsMessageParser().buildSignUpUserRequest(request);
            commandType = CommandType.SEND_SIGN_UP_USER_REQUEST;
            CustomUtils.printLog('I', "ContactlessReaderTAG", commandType + " Request TLV sent");

            String envelope = buildSoapEnvelope(tlv);
            new AsyncTaskSendRequest(this, endpointUrl, httpMethod, contentType, envelope, certificate).execute();

        } catch (Exception e)
        {
            CustomUtils.printLog('E', "ContactlessReaderTAG", "SignUpUserRequest Exception: " + e.getMessage());
            throw e;
        }
        // stateA + 103 is odd, so the throw is skipped.
        int i = stateA + 103;
        stateB = i % 128;
        if (i % 2 == 0)
        {
            throw null;
        }
    }

    public final void sendTransactionPekRequest(TransactionPekRequest request)
    {
        // Sends the transaction PEK command; approval of the reply needs both code 00 and a
        // pinPekFlag of 1.
        try
        {
            String tlv = new WsMessageParser().buildTransactionPekRequest(request);
            commandType = CommandType.SEND_TRANSACTION_PEK_REQUEST;
            CustomUtils.printLog('I', "ContactlessReaderTAG", commandType + " Request TLV sent");

            String envelope = buildSoapEnvelope(tlv);
            new AsyncTaskSendRequest(this, endpointUrl, httpMethod, contentType, envelope, certificate).execute();

        } catch (Exception e)
        {
            CustomUtils.printLog('E', "ContactlessReaderTAG", "TransactionPEKRequest Exception: " + e.getMessage());
            throw e;
        }
        // stateA + 1 is odd, so the throw is skipped.
        int i = stateA + 1;
        stateB = i % 128;
        if (i % 2 == 0)
        {
            throw null;
        }
    }

    public final void sendPinPekRequest(PinPekRequest request)
    {
        // Sends the PIN PEK command; the reply handler copies only the encrypted key onto its
        // response.
        try
        {
            String tlv = new WsMessageParser().buildPinPekRequest(request);
            commandType = CommandType.SEND_PIN_PEK_REQUEST;
            CustomUtils.printLog('I', "ContactlessReaderTAG", commandType + " Request TLV sent");

            String envelope = buildSoapEnvelope(tlv);
            new AsyncTaskSendRequest(this, endpointUrl, httpMethod, contentType, envelope, certificate).execute();

        } catch (Exception e)
        {
            CustomUtils.printLog('E', "ContactlessReaderTAG", "PINPEKRequest Exception: " + e.getMessage());
            throw e;
        }
        // stateB + 99 is even, so i % 2 != 0 fails and the division below is skipped.
        int i = stateB + 99;
        stateA = i % 128;
        if (i % 2 != 0)
        {
            int trap = 2 / 0;
        }
    }

    public final void sendSecurityCheckCountRequest(SecurityCheckCountRequest request)
    {
        // Sends the security check count request; the reply's approval is decided by its
        // confirmation flag.
        try
        {
            String tlv = new WsMessageParser().buildSecurityCheckCountRequest(request);
            commandType = CommandType.SEND_SECURITY_CHECK_COUNT_REQUEST;
            CustomUtils.printLog('I', "ContactlessReaderTAG", commandType + " Request TLV sent");

            String envelope = buildSoapEnvelope(tlv);
            new AsyncTaskSendRequest(this, endpointUrl, httpMethod, contentType, envelope, certificate).execute();

        } catch (Exception e)
        {
            CustomUtils.printLog('E', "ContactlessReaderTAG", "SecurityCheckCountRequest Exception: " + e.getMessage());
            throw e;
        }
        // Keeps stateA even: odd stateB plus 101.
        stateA = (stateB + 101) % 128;
    }

    public final void sendRapidOnBoardingRequest(RapidOnBoardingRequest request)
    {
        // Sends the rapid onboarding request; the reply handler sets approval only for code 00.
        try
        {
            String tlv = new WsMessageParser().buildRapidOnBoardingRequest(request);
            commandType = CommandType.SEND_RAPID_ON_BOARDING_REQUEST;
            CustomUtils.printLog('I', "ContactlessReaderTAG", commandType + " Request TLV sent");

            String envelope = buildSoapEnvelope(tlv);
            new AsyncTaskSendRequest(this, endpointUrl, httpMethod, contentType, envelope, certificate).execute();

        } catch (Exception e)
        {
            CustomUtils.printLog('E', "ContactlessReaderTAG", "RapidOnBoardingRequest Exception: " + e.getMessage());
            throw e;
        }
        // Keeps stateB odd: even stateA plus 101.
        stateB = (stateA + 101) % 128;
    }

    public final void sendRapidOnBoardingSendSmsRequest(RapidOnBoardingSendSmsRequest request)
    {
        // Sends the onboarding SMS request; the reply carries the onboarding id and URL back to
        // the listener.
        try
        {
            String tlv = new WsMessageParser().buildRapidOnBoardingSendSmsRequest(request);
            commandType = CommandType.SEND_RAPID_ON_BOARDING_SEND_SMS_REQUEST;
            CustomUtils.printLog('I', "ContactlessReaderTAG", commandType + " Request TLV sent");

            String envelope = buildSoapEnvelope(tlv);
            new AsyncTaskSendRequest(this, endpointUrl, httpMethod, contentType, envelope, certificate).execute();

        } catch (Exception e)
        {
            CustomUtils.printLog('E', "ContactlessReaderTAG", "RapidOnBoardingSendSMSRequest Exception: " + e.getMessage());
            throw e;
        }
        // stateA + 33 is odd, so the throw is skipped.
        int i = stateA + 33;
        stateB = i % 128;
        if (i % 2 == 0)
        {
            throw null;
        }
    }

    public final void sendRapidOnBoardingResendSmsRequest(RapidOnBoardingResendSmsRequest request)
    {
        // Asks the service to resend the onboarding SMS; the reply goes to
        // handleRapidOnBoardingResendSmsResponse.
        try
        {
            String tlv = new WsMessageParser().buildRapidOnBoardingResendSmsRequest(request);
            commandType = CommandType.SEND_RAPID_ON_BOARDING_RESEND_SMS_REQUEST;
            CustomUtils.printLog('I', "ContactlessReaderTAG", commandType + " Request TLV sent");

            String envelope = buildSoapEnvelope(tlv);
            new AsyncTaskSendRequest(this, endpointUrl, httpMethod, contentType, envelope, certificate).execute();

        } catch (Exception e)
        {
            CustomUtils.printLog('E', "ContactlessReaderTAG", "RapidOnBoardingValidateSMSCodeRequest Exception: " + e.getMessage());
            throw e;
        }
        // stateA + 115 is odd, so the throw is skipped.
        int i = stateA + 115;
        stateB = i % 128;
        if (i % 2 == 0)
        {
            throw null;
        }
    }

    public final void sendRapidOnBoardingValidateSmsRequest(RapidOnBoardingValidateSmsRequest request)
    {
        // Sends the SMS code for validation; the reply may carry merchant categories and a
        // category selection flag.
        try
        {
            String tlv = new WsMessageParser().buildRapidOnBoardingValidateSmsRequest(request);
            commandType = CommandType.SEND_RAPID_ON_BOARDING_VALIDATE_SMS_REQUEST;
            CustomUtils.printLog('I', "ContactlessReaderTAG", commandType + " Request TLV sent");

            String envelope = buildSoapEnvelope(tlv);
            new AsyncTaskSendRequest(this, endpointUrl, httpMethod, contentType, envelope, certificate).execute();

        } catch (Exception e)
        {
            CustomUtils.printLog('E', "ContactlessReaderTAG", "RapidOnBoardingValidateSMSCodeRequest Exception: " + e.getMessage());
            throw e;
        }
        // stateA + 1 is odd, so the throw is skipped.
        int i = stateA + 1;
        stateB = i % 128;
        if (i % 2 == 0)
        {
            throw null;
        }
    }
    // endregion


    // region Callback
    @Override
    public final void onCommandReturn(String response)
    {
        // Single entry point for every reply. The SOAP result is extracted and parsed once, then
        // passed to the handler that commandType selects. If extraction or parsing throws, the
        // reply becomes response code 96, so the handler still reports a failure for that
        // command.
        WsMessageParser parse;

        try
        {
            // A null or malformed reply comes back from extractSoapResult as an empty string
            // rather than as an exception.
            String resultMessage = extractSoapResult(response);

            // Logs commandType as it stands, which prints null if no send method has assigned it
            // yet.
            CustomUtils.printLog('I', "ContactlessReaderTAG", commandType + " Response TLV received");

            parse = new WsMessageParser();
            // An empty result, including a reply with no result tags, becomes code 91 with the
            // text UNREACHABLE HOST, and parse() is not called for it.
            if (CustomUtils.isBlank(resultMessage))
            {
                parse.responseCode = "91";
                parse.responseMessage = "UNREACHABLE HOST";
            } else
            {
                stateB = (stateA + 71) % 128;
                // parse() fills the public fields of the parser that every handler below reads;
                // the parity assignment before it keeps stateB odd and has no effect on parsing.
                parse.parse(resultMessage);
            }
        } catch (Exception e)
        {
            // A fresh parser is created here so that no half-filled fields from the failed parse
            // reach the handler; only the code and message are set on it.
            parse = new WsMessageParser();
            parse.responseCode = "96";
            parse.responseMessage = "96 - MposException";
        }

        boolean refund;
        try
        {
            // Each case calls exactly one handler. A null commandType makes this switch throw
            // NullPointerException, which the catch below turns into a silent return, so no
            // listener method runs for that reply.
            switch (commandType) {
                case SEND_IMEI_PEK_REQUEST:
                    handleImeiPekResponse(parse);
                    return;
                case SEND_LOGON_REQUEST:
                    handleLogOnResponse(parse);
                    return;
                case SEND_TRANSACTION_PEK_REQUEST:
                    handleTransactionPekResponse(parse);
                    return;
                case SEND_PIN_PEK_REQUEST:
                    handlePinPekResponse(parse);
                    return;
                case SEND_TRANSACTION_REQUEST:
                    handleTransactionAuthorizationResponse(parse);
                    return;
                // Refund and manual entries break out of the switch instead of returning, so the
                // code after the try block runs for them; every other case returns directly.
                case SEND_REFUND_TRANSACTION_REQUEST:
                    handleRefundTransactionAuthorizationResponse(parse);
                    refund = true;
                    break;
                case SEND_CHECKIN_TRANSACTION_REQUEST:
                    handleCheckInTransactionAuthorizationResponse(parse);
                    return;
                case SEND_CHECKIN_REAUTHORIZATION_TRANSACTION_REQUEST:
                    handleCheckInReauthorizationResponse(parse);
                    return;
                // Checkout replies use handleCheckInTransactionResponse, which reports through the
                // check-in callback rather than a checkout-specific one.
                case SEND_CHECKOUT_TRANSACTION_REQUEST:
                    handleCheckInTransactionResponse(parse);
                    return;
                case SEND_OFFLINE_TRANSACTION_REQUEST:
                    handleOfflineTransactionStoreResponse(parse);
                    return;
                // Manual transactions share the sale handler and therefore report through
                // onWsTransactionAuthorizationResponse.
                case SEND_MANUAL_TRANSACTION_REQUEST:
                    handleTransactionAuthorizationResponse(parse);
                    refund = false;
                    break;
                case SEND_SIGNATURE_DATA_REQUEST:
                    handleStoreVoucherResponse(parse);
                    return;
                case SEND_MAIL_VOUCHER_REQUEST:
                    handleSendMailVoucherResponse(parse);
                    return;
                case SEND_TRANSACTION_HISTORY_REQUEST:
                    handleHistoryTransactionsResponse(parse);
                    return;
                case SEND_ANNULMENT_REQUEST:
                    handleTransactionAnnulmentResponse(parse);
                    return;
                case SEND_SETTLEMENT_REQUEST:
                    handleSettlementResponse(parse);
                    return;
                case SEND_SIGN_UP_USER_REQUEST:
                    handleSignUpUserResponse(parse);
                    return;
                case SEND_SECURITY_CHECK_COUNT_REQUEST:
                    handleSecurityCheckCountResponse(parse);
                    return;
                case SEND_RAPID_ON_BOARDING_REQUEST:
                    handleRapidOnBoardingResponse(parse);
                    return;
                case SEND_RAPID_ON_BOARDING_SEND_SMS_REQUEST:
                    handleRapidOnBoardingSendSmsResponse(parse);
                    return;
                case SEND_RAPID_ON_BOARDING_RESEND_SMS_REQUEST:
                    handleRapidOnBoardingResendSmsResponse(parse);
                    return;
                case SEND_RAPID_ON_BOARDING_VALIDATE_SMS_REQUEST:
                    handleRapidOnBoardingValidateSmsCodeResponse(parse);
                    return;
                // A command type with no case here produces no listener call.
                default:
                    return;
            }
        } catch (Exception e)
        {
            // Exceptions escaping a handler, including any thrown by the listener method it
            // called, end here and are not reported again.
            return;
        }

        // For a refund, stateB is odd, so stateB + 123 is even and the method returns before the
        // throw; for example 1 + 123 = 124.
        if (refund)
        {
            int i = stateB + 123;
            stateA = i % 128;
            if (i % 2 == 0)
            {
                return;
            }
            throw null;
        }

        // For a manual transaction, stateA is even, so stateA + 119 is odd and the method returns
        // before the division; for example 0 + 119 = 119.
        int i = stateA + 119;
        stateB = i % 128;
        if (i % 2 != 0)
        {
            return;
        }
        int trap = 14 / 0;
    }
    // endregion

    // region Response Handlers
    private void handleImeiPekResponse(WsMessageParser parse)
    {
        // Builds the IMEI PEK result: approval is true only for code 00, and the key fields are
        // copied as they are whatever the code. A null response code throws at equals and the
        // result becomes code 96 with approval false and no key fields.
        ImeiPekResponse response = new ImeiPekResponse();

        try
        {
            boolean approved = parse.responseCode.equals("00");
            if (approved)
            {
                // Parity bookkeeping on approval only; the copied values do not depend on it.
                stateB = (stateA + 99) % 128;
            }

            String responseCode = parse.responseCode;
            response.setApproved(approved);
            response.setResponseCode(responseCode);
            response.setResponseMessage(parse.responseMessage);
            response.setEncryptedKey(parse.encryptedKey);
            response.setSecondaryKey(parse.secondaryKey);
            response.setSecondaryKeyCheckValue(parse.secondaryKeyCheckValue);
            response.setKeySerialNumber(parse.keySerialNumber);
            response.setKeyCheckValue(parse.keyCheckValue);
        } catch (Exception e)
        {
            // Any exception replaces approval, code and message with the fixed failure values; key
            // setters that already ran keep their values.
            response.setApproved(false);
            response.setResponseCode("96");
            response.setResponseMessage("96 - MposException");
        }

        // The listener is called once, after either the success or the failure path has filled the
        // response.
        responseMessage.onWsImeiPEKResponse(response);

        stateA = (stateB + 15) % 128;
    }

    private void handleLogOnResponse(WsMessageParser parse)
    {
        // Turns a logon reply into a LogOnResponse. Every output starts as an empty or false
        // default and is filled only when the code is 00; the confirmation flag then chooses
        // between building merchant details and reading onboarding and category data. approved
        // becomes true only at the end of the 00 path, so an exception on the way gives a code 96
        // failure instead of a partly built approval.
        LogOnResponse response = new LogOnResponse();

        try
        {
            // merchants starts empty and is either replaced by a parsed multi-merchant list or
            // receives one merchant built from the flat single-merchant fields.
            List<MerchantDetail> merchants = new ArrayList<>();
            List<String> currenciesList = new ArrayList<>();
            BaseValues baseValues = new BaseValues();
            SpecialProcessClient forceContactlessClient = SpecialProcessClient.NONE;
            List<MerchantCategory> merchantCategories = new ArrayList<>();
            ExternalApiConfig onBlackListServiceTransactionsData = new ExternalApiConfig();
            String onboardingUrl = "";
            String onboardingId = "";
            String userId = "";
            String userKey = "";
            boolean approved = false;
            boolean allMerchants = false;
            boolean confirmationRequired = false;
            boolean extraPinRequired = false;
            boolean onAfdGPSRequired = false;
            boolean categorySelectionRequired = false;
            boolean additionalDataRequired = false;
            boolean installmentPlanAllowed = false;

            // A reply with any other code skips everything below and reports these defaults
            // together with the server's code, message and business name.
            if (parse.responseCode.equals("00"))
            {
                // When afdGpsFlag is 1 the user id and key are not copied; the response reports
                // GPS as required and leaves both strings empty.
                if (parse.afdGpsFlag.equals("1"))
                {
                    onAfdGPSRequired = true;
                } else
                {
                    userId = parse.userId;
                    userKey = parse.userKey;
                }

                confirmationRequired = parse.confirmationFlag.equals("1");
                extraPinRequired = parse.extraPinFlag.equals("1");

                // Base values are parsed only when the flag is 1 and the data is present;
                // otherwise the empty BaseValues created above is reported.
                if (parse.baseValuesFlag.equals("1"))
                {
                    if (!CustomUtils.isNullOrBlank(parse.baseValuesData))
                    {
                        baseValues = BaseValuesParser.parseBaseValues(parse.baseValuesData);
                    }
                }

                // Unlike base values, this parse runs on every approved reply whatever flags are
                // set; if it throws, the whole logon becomes a code 96 failure.
                onBlackListServiceTransactionsData = ExternalApiConfigParser.parseExternalApiConfig(parse.externalApiConfigData);

                // The special process client name is upper-cased before lookup, so case in the
                // reply does not matter. A name matching no SpecialProcessClient constant makes
                // valueOf throw, and this inner catch turns that into NONE without failing the
                // logon.
                try
                {
                    if (!CustomUtils.isNullOrBlank(parse.specialProcessClient))
                    {
                        stateB = (stateA + 57) % 128;
                        forceContactlessClient = SpecialProcessClient.valueOf(parse.specialProcessClient.toUpperCase());
                    }
                } catch (Exception e)
                {
                    forceContactlessClient = SpecialProcessClient.NONE;
                }

                // With confirmation required the reply carries merchant setup; otherwise it
                // carries category and onboarding data. stateA is even, so i = stateA + 15 is odd
                // and the throw below is skipped.
                if (confirmationRequired)
                {
                    int i = stateA + 15;
                    stateB = i % 128;
                    if (i % 2 == 0)
                    {
                        parse.allMerchantsFlag.equals("1");
                        throw null;
                    }

                    // Three sources are tried in order: the all-merchants flag with multi-merchant
                    // data, then multi-merchant data alone, then the flat single-merchant fields.
                    // Only the first source sets allMerchants to true.
                    if (parse.allMerchantsFlag.equals("1"))
                    {
                        merchants = MultiMerchantParser.ParseMultiMerchantData(activity, parse.multiMerchantData);
                        allMerchants = true;
                    } else if (!CustomUtils.isNullOrBlank(parse.multiMerchantData))
                    {
                        merchants = MultiMerchantParser.ParseMultiMerchantData(activity, parse.multiMerchantData);
                    } else
                    {
                        // Each blank single-merchant field is replaced by a fixed default written
                        // into the parser object itself, so the comparisons and number parsing
                        // below see a value; these defaults stay in parse after this method
                        // returns.
                        if (CustomUtils.isBlank(parse.merchantId))
                        {
                            parse.merchantId = "0";
                        }
                        if (CustomUtils.isBlank(parse.merchantDescription))
                        {
                            parse.merchantDescription = "PAYCO";
                        }
                        if (CustomUtils.isBlank(parse.countryCode))
                        {
                            parse.countryCode = "188";
                        }
                        if (CustomUtils.isBlank(parse.currencyCode))
                        {
                            parse.currencyCode = "188";
                        }
                        if (CustomUtils.isBlank(parse.terminalCapabilities))
                        {
                            parse.terminalCapabilities = "E0B8C8";
                        }
                        if (CustomUtils.isBlank(parse.terminalCapabilitiesBelowCvm))
                        {
                            parse.terminalCapabilitiesBelowCvm = "E00808";
                        }
                        if (CustomUtils.isBlank(parse.terminalCapabilitiesAboveCvm))
                        {
                            parse.terminalCapabilitiesAboveCvm = "E06008";
                        }
                        if (CustomUtils.isBlank(parse.forceContactAmount))
                        {
                            parse.forceContactAmount = "000050000000";
                        }
                        if (CustomUtils.isBlank(parse.requestSignatureAmount))
                        {
                            parse.requestSignatureAmount = "0";
                        }
                        if (CustomUtils.isBlank(parse.floorLimit))
                        {
                            parse.floorLimit = "0";
                        }
                        // afdGpsFlag was already read at the start of the 00 path, so a default
                        // written here only changes the value left in parse, not the GPS decision
                        // already made.
                        if (CustomUtils.isBlank(parse.afdGpsFlag))
                        {
                            stateA = (stateB + 25) % 128;
                            parse.afdGpsFlag = "0";
                        }
                        if (CustomUtils.isBlank(parse.businessName))
                        {
                            parse.businessName = "";
                        }
                        if (CustomUtils.isBlank(parse.currencyInfo))
                        {
                            parse.currencyInfo = "";
                        }
                        if (CustomUtils.isBlank(parse.taxRate))
                        {
                            parse.taxRate = "0";
                        }
                        if (CustomUtils.isBlank(parse.taxReturnRate))
                        {
                            parse.taxReturnRate = "0";
                        }
                        if (CustomUtils.isBlank(parse.quotasEnabled))
                        {
                            parse.quotasEnabled = "0";
                        }
                        if (CustomUtils.isBlank(parse.quotasData))
                        {
                            parse.quotasData = "";
                        }
                        if (CustomUtils.isBlank(parse.extrafinancingEnabled))
                        {
                            parse.extrafinancingEnabled = "0";
                        }
                        if (CustomUtils.isBlank(parse.extrafinancingData))
                        {
                            parse.extrafinancingData = "";
                        }
                        if (CustomUtils.isBlank(parse.allowLoyalty))
                        {
                            parse.allowLoyalty = "0";
                        }
                        if (CustomUtils.isBlank(parse.allowManualEntry))
                        {
                            parse.allowManualEntry = "0";
                        }
                        // The default is assigned first; stateB is odd, so j = stateB + 13 is even
                        // and the throw is skipped.
                        if (CustomUtils.isBlank(parse.requestCvc))
                        {
                            int j = stateB + 13;
                            stateA = j % 128;
                            parse.requestCvc = "0";
                            if (j % 2 != 0)
                            {
                                throw null;
                            }
                        }
                        if (CustomUtils.isBlank(parse.taxAmountIncluded))
                        {
                            parse.taxAmountIncluded = "0";
                        }
                        // Same parity rule: stateB + 107 is even, so after the default pin amount
                        // is stored the division is not evaluated.
                        if (CustomUtils.isBlank(parse.requestPinAmount))
                        {
                            int j = stateB + 107;
                            stateA = j % 128;
                            parse.requestPinAmount = "000000000000";
                            if (j % 2 != 0)
                            {
                                int trap = 96 / 0;
                            }
                        }
                        if (CustomUtils.isBlank(parse.requestCardPin))
                        {
                            parse.requestCardPin = "0";
                        }
                        if (CustomUtils.isBlank(parse.forceGeolocation))
                        {
                            parse.forceGeolocation = "0";
                        }
                        if (CustomUtils.isBlank(parse.allowSettlement))
                        {
                            parse.allowSettlement = "0";
                        }
                        if (CustomUtils.isBlank(parse.allowRefund))
                        {
                            parse.allowRefund = "0";
                        }
                        // stateB + 45 is even, so the throw after the default is skipped.
                        if (CustomUtils.isBlank(parse.allowCheckIn))
                        {
                            int j = stateB + 45;
                            stateA = j % 128;
                            parse.allowCheckIn = "0";
                            if (j % 2 != 0)
                            {
                                throw null;
                            }
                        }

                        // One MerchantDetail is built from the flat fields and appended to
                        // merchants, the list created at the top of the method.
                        MerchantDetail detail = new MerchantDetail();
                        // merchantId must be a decimal integer; anything else throws
                        // NumberFormatException and the logon becomes a code 96 failure. A blank
                        // id was already replaced by 0 above.
                        detail.setId(Integer.valueOf(parse.merchantId).intValue());
                        detail.setTerminalId(parse.terminalId);
                        detail.setCardAcqId(parse.cardAcquirerId);
                        detail.setDescription(parse.merchantDescription);
                        detail.setCountryCode(parse.countryCode);
                        // The primary currency code is added first, then the secondary one if
                        // present. CurrencyParser runs only when the list is not empty; because a
                        // blank primary code was given a default above, it normally has at least
                        // one entry.
                        if (!CustomUtils.isBlank(parse.currencyCode))
                        {
                            currenciesList.add(parse.currencyCode);
                        }
                        if (!CustomUtils.isBlank(parse.secondaryCurrencyCode))
                        {
                            currenciesList.add(parse.secondaryCurrencyCode);
                        }
                        if (currenciesList.size() > 0)
                        {
                            detail.setCurrencyInfoList(CurrencyParser.parseCurrencyData(activity, currenciesList));
                        }
                        detail.setTerminalCapabilities(parse.terminalCapabilities);
                        detail.setTerminalCapabilitiesBelowCVM(parse.terminalCapabilitiesBelowCvm);
                        detail.setTerminalCapabilitiesAboveCVM(parse.terminalCapabilitiesAboveCvm);
                        detail.setRequestSignatureAmount(parse.requestSignatureAmount);
                        detail.setFloorLimit(parse.floorLimit);
                        detail.setForceContactAmount(parse.forceContactAmount);
                        // Quota options are a comma separated list used only when quotasEnabled is
                        // 1 and data is present; for example 3,6,12 becomes the three strings 3, 6
                        // and 12.
                        if (!CustomUtils.isBlank(parse.quotasData) && parse.quotasEnabled.equals("1"))
                        {
                            detail.setQuotasData(Arrays.asList(parse.quotasData.split(",")));
                        }
                        if (!CustomUtils.isBlank(parse.allowManualEntry) && parse.allowManualEntry.equals("1"))
                        {
                            detail.setAllowManualEntry(true);
                        }
                        if (parse.requestCvc.equals("1"))
                        {
                            detail.setRequestCVC(true);
                        }

                        // Both rates must parse as doubles or the logon fails with code 96.
                        // Example: a taxRate of 22 gives 22.0, which is above zero, so tax is
                        // applied to transactions; the default 0 gives 0.0 and leaves it off.
                        detail.setTaxRate(Double.parseDouble(parse.taxRate));
                        detail.setTaxReturnRate(Double.parseDouble(parse.taxReturnRate));
                        if (detail.getTaxRate() > 0.0)
                        {
                            detail.setApplyTaxToTransaction(true);
                        }

                        // stateB is odd, so j = stateB + 55 is even and the first branch runs,
                        // setting tax-included only when the value is 1.
                        if (!CustomUtils.isBlank(parse.taxAmountIncluded))
                        {
                            int j = stateB + 55;
                            stateA = j % 128;
                            if (j % 2 == 0)
                            {
                                if (parse.taxAmountIncluded.equals("1"))
                                {
                                    detail.setTaxAmountIncluded(true);
                                }
                            } else
                            {
                                parse.taxAmountIncluded.equals("1");
                                throw null;
                            }
                        }

                        // Each flag below is switched on only by the exact string 1; the defaults
                        // of 0 filled in above leave them off.
                        if (parse.requestCardPin.equals("1"))
                        {
                            detail.setRequestCardPIN(true);
                        }
                        detail.setRequestPINAmount(parse.requestPinAmount);
                        if (parse.forceGeolocation.equals("1"))
                        {
                            detail.setForceGeolocation(true);
                        }
                        // Signature limits are optional and parsed only when present; otherwise
                        // the detail keeps whatever MerchantDetail starts with.
                        if (!CustomUtils.isNullOrBlank(parse.signatureLimits))
                        {
                            detail.setSignatureLimits(SignatureLimitsParser.ParseMposSignatureLimits(parse.signatureLimits));
                        }
                        if (parse.allowSettlement.equals("1"))
                        {
                            detail.setAllowSettlement(true);
                        }
                        // With stateB odd, j = stateB + 85 is even, so the else branch runs and
                        // refund is allowed whenever the flag is 1.
                        if (parse.allowRefund.equals("1"))
                        {
                            int j = stateB + 85;
                            stateA = j % 128;
                            if (j % 2 != 0)
                            {
                                detail.setAllowRefund(false);
                            } else
                            {
                                detail.setAllowRefund(true);
                            }
                        }
                        // Extra financing options work like quotas: a comma separated list used
                        // only when the enabled flag is 1. stateA + 17 is odd, so the throw after
                        // the list is stored is skipped.
                        if (!CustomUtils.isBlank(parse.extrafinancingData) && parse.extrafinancingEnabled.equals("1"))
                        {
                            int j = stateA + 17;
                            stateB = j % 128;
                            detail.setExtrafinancingData(Arrays.asList(parse.extrafinancingData.split(",")));
                            if (j % 2 == 0)
                            {
                                throw null;
                            }
                        }
                        if (parse.allowLoyalty.equals("1"))
                        {
                            detail.setAllowLoyalty(true);
                        }
                        detail.setIndi(parse.indi);
                        if (parse.allowCheckIn.equals("1"))
                        {
                            detail.setAllowCheckIn(true);
                        }
                        detail.setRutOrTaxId(parse.rutOrTaxId);
                        merchants.add(detail);
                    }
                } else
                {
                    // Without confirmation, the reply describes onboarding: three flags, the
                    // onboarding URL and id, and optionally a list of merchant categories.
                    categorySelectionRequired = parse.categorySelectionFlag.equals("1");
                    additionalDataRequired = parse.additionalDataFlag.equals("1");
                    installmentPlanAllowed = parse.installmentPlanFlag.equals("1");
                    onboardingUrl = parse.onboardingUrl;
                    onboardingId = parse.onboardingId;

                    if (!CustomUtils.isBlank(parse.merchantCategoryData))
                    {
                        // stateA + 21 is odd, so the division below is skipped after the
                        // categories are parsed.
                        int i = stateA + 21;
                        stateB = i % 128;
                        merchantCategories = MerchantCategoryParser.parseMerchantCategories(parse.merchantCategoryData);
                        if (i % 2 == 0)
                        {
                            int trap = 22 / 0;
                        }
                    }
                }
                // Reached only if nothing on the 00 path threw, which is what lets approval stand
                // for a fully built response.
                approved = true;
            }

            // These setters run for every reply that did not throw, approved or not, so business
            // name, code and message from the parser reach the listener even on a decline.
            String responseCode = parse.responseCode;
            response.setApproved(approved);
            response.setAllMerchants(allMerchants);
            response.setMerchantDetails(merchants);
            response.setAfdGpsRequired(onAfdGPSRequired);
            response.setUserId(userId);
            response.setUserKey(userKey);
            response.setBusinessName(parse.businessName);
            response.setResponseCode(responseCode);
            response.setResponseMessage(parse.responseMessage);
            response.setConfirmationRequired(confirmationRequired);
            response.setExtraPinRequired(extraPinRequired);
            response.setBaseValues(baseValues);
            response.setCategorySelectionRequired(categorySelectionRequired);
            response.setAdditionalDataRequired(additionalDataRequired);
            response.setInstallmentPlanAllowed(installmentPlanAllowed);
            response.setOnboardingUrl(onboardingUrl);
            response.setOnboardingId(onboardingId);
            response.setMerchantCategories(merchantCategories);
            response.setExternalApiConfig(onBlackListServiceTransactionsData);
            response.setSpecialProcessClient(forceContactlessClient);
        } catch (Exception ex)
        {
            // Any exception, from a missing field, a helper parser or a number conversion, reports
            // code 96 with approval false.
            response.setApproved(false);
            response.setResponseCode("96");
            response.setResponseMessage("96 - MposException");
        }

        responseMessage.onWsLogOnResponse(response);
    }

    private void handleTransactionPekResponse(WsMessageParser parse)
    {
        // Approval needs both code 00 and a pinPekFlag of 1. If reading those fields throws, the
        // listener gets this response with nothing set; otherwise the key fields and approval are
        // copied, ignoring any exception while copying.
        TransactionPekResponse response = new TransactionPekResponse();
        boolean approved;

        try
        {
            approved = parse.responseCode.equals("00");
            if (approved)
            {
                stateA = (stateB + 73) % 128;
                // A null afdGpsFlag throws at this call and sends the empty response through the
                // catch below.
                parse.afdGpsFlag.equals("1");
                if (!parse.pinPekFlag.equals("1"))
                {
                    approved = false;
                } else
                {
                    stateB = (stateA + 35) % 128;
                }
            }
        } catch (Exception e)
        {
            // On this path the listener receives the freshly created TransactionPekResponse with
            // no key or approval value set, and the method returns early.
            responseMessage.onWsTransactionPEKResponse(response);
            return;
        }

        try
        {
            response.setEncryptedKey(parse.encryptedKey);
            response.setKeyIndex(parse.keyIndex);
            response.setKeySerialNumber(parse.keySerialNumber);
            response.setKeyCheckValue(parse.keyCheckValue);
            response.setApproved(approved);
        } catch (Exception ignored) {}

        responseMessage.onWsTransactionPEKResponse(response);
    }

    private void handlePinPekResponse(WsMessageParser parse)
    {
        // Only the encrypted key is copied onto the response, whatever the response code; nothing
        // in this method sets approval.
        PinPekResponse response = new PinPekResponse();

        try
        {
            if (parse.responseCode.equals("00"))
            {
                // stateB is odd, so i = stateB + 49 is even and the division below is skipped.
                int i = stateB + 49;
                stateA = i % 128;
                parse.afdGpsFlag.equals("1");
                if (i % 2 != 0)
                {
                    int trap = 41 / 0;
                }
                stateB = (stateA + 3) % 128;
            }

            // Any exception on the way is ignored and the listener still receives the response.
            response.setEncryptedKey(parse.encryptedKey);
        } catch (Exception ignored) {}

        responseMessage.onWsPINPEKResponse(response);
    }

    private void handleTransactionAuthorizationResponse(WsMessageParser parse)
    {
        // Builds the sale result. A non-00 code yields a decline with a description; code 00
        // yields approval with identifiers, description, merchant message and an optional
        // miscellaneous amount. Any exception outside the guarded inner blocks turns the result
        // into code 96.
        TransactionAuthorizationResponse response = new TransactionAuthorizationResponse();

        try
        {
            // Code and installment info are set before anything can fail, so a later exception
            // replaces the code with 96 but keeps the installment info.
            response.setResponseCode(parse.responseCode);
            response.setInstallmentInfo(parse.installmentInfo);

            String description = "No description";
            String merchantMessage = "";

            // Declined path: only approval and a description are set, no transaction identifiers.
            if (!parse.responseCode.equals("00"))
            {
                response.setApproved(false);
                String hostMessage = parse.hostMessage;
                // A host message containing 22 anywhere has its first two characters dropped.
                // stateA is even, so i is odd and substring(2) is chosen: 22EXPIRED becomes
                // EXPIRED. A null host message throws here and the reply becomes code 96.
                if (hostMessage.contains("22"))
                {
                    int i = stateA + 85;
                    stateB = i % 128;
                    description = i % 2 == 0 ? hostMessage.substring(4) : hostMessage.substring(2);
                } else if (!parse.responseMessage.equals(""))
                {
                    description = parse.responseMessage;
                }
                response.setDescription(description);
            } else
            {
                // Approved path; stateB is odd, so stateB + 5 is even and the throw is skipped.
                int i = stateB + 5;
                stateA = i % 128;
                if (i % 2 != 0)
                {
                    parse.hostMessage.contains("22");
                    throw null;
                }

                // On approval the host message is the only source of the description; the response
                // message is not consulted.
                String hostMessage = parse.hostMessage;
                if (hostMessage.contains("22"))
                {
                    description = hostMessage.substring(2);
                } else if (!CustomUtils.isBlank(hostMessage))
                {
                    description = hostMessage;
                }

                try
                {
                    // The merchant message follows a %%MS marker, found case-insensitively, and
                    // ends at the next %%. Example: %%XY1%%MSThank you%%ZZ gives prefix %%XY1%%MS,
                    // remainder Thank you%%ZZ and merchant message Thank you. The remainder is cut
                    // from the original string, so the message keeps its case; with no closing %%
                    // the substring throws and merchantMessage stays empty.
                    if (parse.additionalMessage.toUpperCase().contains("%%MS"))
                    {
                        String prefix = parse.additionalMessage.toUpperCase().substring(0, parse.additionalMessage.toUpperCase().indexOf("%%MS") + 4);
                        String remainder = parse.additionalMessage.substring(prefix.length());
                        merchantMessage = remainder.substring(0, remainder.indexOf("%%"));
                    }
                } catch (Exception ignored) {}

                response.setApproved(true);
                response.setTransactionId(parse.transactionId);
                response.setTerminalId(parse.terminalId);
                response.setCardAcquirerId(parse.cardAcquirerId);
                response.setReferenceNumber(parse.referenceNumber);
                response.setAuthorizationCode(parse.authorizationCode);
                response.setMaskedPan(parse.maskedPan);
                response.setCurrencyCode(parse.currencyCode);
                response.setCardType(parse.cardType);
                response.setDescription(description);
                response.setMerchantMessage(merchantMessage);

                try
                {
                    // A failed amount conversion is only logged; approval stands and the
                    // miscellaneous amount is left unset.
                    response.setMiscellaneousAmount(CustomUtils.isoAmountToDouble(parse.miscellaneousAmount));
                } catch (Exception e)
                {
                    CustomUtils.printLog('E', "ContactlessReaderTAG", "Getting Miscellaneous Amount Exception: " + e.getMessage());
                }
            }
        } catch (Exception e)
        {
            // Any other failure marks the transaction declined with code 96, overwriting the code
            // set at the top.
            response.setApproved(false);
            response.setResponseCode("96");
            response.setDescription("96 - MposException");
        }

        responseMessage.onWsTransactionAuthorizationResponse(response);
    }

    private void handleRefundTransactionAuthorizationResponse(WsMessageParser parse)
    {
        // Follows the sale handler's rules, except that no miscellaneous amount is read and the
        // result goes to the refund callback.
        TransactionAuthorizationResponse response = new TransactionAuthorizationResponse();

        try
        {
            response.setResponseCode(parse.responseCode);
            response.setInstallmentInfo(parse.installmentInfo);

            String description = "No description";
            String merchantMessage = "";

            if (!parse.responseCode.equals("00"))
            {
                response.setApproved(false);
                String hostMessage = parse.hostMessage;
                if (hostMessage.contains("22"))
                {
                    // A declined refund drops the first two characters of a host message
                    // containing 22, with no parity choice between offsets.
                    description = hostMessage.substring(2);
                } else if (!parse.responseMessage.equals(""))
                {
                    description = parse.responseMessage;
                }
                response.setDescription(description);
            } else
            {
                // stateB + 95 is even, so the throw is skipped and the approval path continues.
                int i = stateB + 95;
                stateA = i % 128;
                if (i % 2 != 0)
                {
                    parse.hostMessage.contains("22");
                    throw null;
                }

                String hostMessage = parse.hostMessage;
                if (hostMessage.contains("22"))
                {
                    description = hostMessage.substring(2);
                    stateB = (stateA + 121) % 128;
                } else if (!CustomUtils.isBlank(hostMessage))
                {
                    description = hostMessage;
                }

                try
                {
                    if (parse.additionalMessage.toUpperCase().contains("%%MS"))
                    {
                        String prefix = parse.additionalMessage.toUpperCase().substring(0, parse.additionalMessage.toUpperCase().indexOf("%%MS") + 4);
                        String remainder = parse.additionalMessage.substring(prefix.length());
                        merchantMessage = remainder.substring(0, remainder.indexOf("%%"));
                    }
                } catch (Exception ignored) {}

                response.setApproved(true);
                response.setTransactionId(parse.transactionId);
                response.setTerminalId(parse.terminalId);
                response.setCardAcquirerId(parse.cardAcquirerId);
                response.setReferenceNumber(parse.referenceNumber);
                response.setAuthorizationCode(parse.authorizationCode);
                response.setMaskedPan(parse.maskedPan);
                response.setCurrencyCode(parse.currencyCode);
                response.setCardType(parse.cardType);
                response.setDescription(description);
                response.setMerchantMessage(merchantMessage);
            }
        } catch (Exception e)
        {
            response.setApproved(false);
            response.setResponseCode("96");
            response.setDescription("96 - MposException");
        }

        responseMessage.onWsRefundTransactionAuthorizationResponse(response);
    }

    private void handleCheckInTransactionAuthorizationResponse(WsMessageParser parse)
    {
        // Works like the sale handler but does not copy installment info; approval, description
        // and code 96 rules are the same, and the result goes to the check-in callback.
        TransactionAuthorizationResponse response = new TransactionAuthorizationResponse();

        try
        {
            response.setResponseCode(parse.responseCode);

            String description = "No description";
            String merchantMessage = "";

            if (!parse.responseCode.equals("00"))
            {
                response.setApproved(false);
                String hostMessage = parse.hostMessage;
                if (hostMessage.contains("22"))
                {
                    // stateA + 33 is odd, so substring(2) is chosen for a host message containing
                    // 22.
                    int i = stateA + 33;
                    stateB = i % 128;
                    description = i % 2 == 0 ? hostMessage.substring(4) : hostMessage.substring(2);
                } else if (!parse.responseMessage.equals(""))
                {
                    // stateA + 41 is odd, so the throw is skipped and the response message becomes
                    // the description.
                    int i = stateA + 41;
                    stateB = i % 128;
                    if (i % 2 == 0)
                    {
                        throw null;
                    }
                    description = parse.responseMessage;
                }
                response.setDescription(description);
            } else
            {
                String hostMessage = parse.hostMessage;
                // Approved path: the same host-message rule, written with the test inverted; a
                // blank host message leaves No description.
                if (!hostMessage.contains("22"))
                {
                    if (!CustomUtils.isBlank(hostMessage))
                    {
                        description = hostMessage;
                    }
                } else
                {
                    description = hostMessage.substring(2);
                }

                try
                {
                    // Merchant message extraction follows the same %%MS rule as the sale handler,
                    // with a failed cut leaving it empty.
                    if (parse.additionalMessage.toUpperCase().contains("%%MS"))
                    {
                        stateB = (stateA + 75) % 128;
                        String prefix = parse.additionalMessage.toUpperCase().substring(0, parse.additionalMessage.toUpperCase().indexOf("%%MS") + 4);
                        String remainder = parse.additionalMessage.substring(prefix.length());
                        merchantMessage = remainder.substring(0, remainder.indexOf("%%"));
                    }
                } catch (Exception ignored) {}

                response.setApproved(true);
                response.setTransactionId(parse.transactionId);
                response.setTerminalId(parse.terminalId);
                response.setCardAcquirerId(parse.cardAcquirerId);
                response.setReferenceNumber(parse.referenceNumber);
                response.setAuthorizationCode(parse.authorizationCode);
                response.setMaskedPan(parse.maskedPan);
                response.setCurrencyCode(parse.currencyCode);
                response.setCardType(parse.cardType);
                response.setDescription(description);
                response.setMerchantMessage(merchantMessage);

                try
                {
                    // A failed conversion is logged and the approval stands without a
                    // miscellaneous amount.
                    response.setMiscellaneousAmount(CustomUtils.isoAmountToDouble(parse.miscellaneousAmount));
                    stateB = (stateA + 35) % 128;
                } catch (Exception e)
                {
                    CustomUtils.printLog('E', "ContactlessReaderTAG", "Getting Miscellaneous Amount Exception: " + e.getMessage());
                }
            }
        } catch (Exception e)
        {
            response.setApproved(false);
            response.setResponseCode("96");
            response.setDescription("96 - MposException");
        }

        responseMessage.onWsCheckInTransactionAuthorizationResponse(response);
    }

    private void handleCheckInReauthorizationResponse(WsMessageParser parse)
    {
        // Checks code 00 first but applies the same description, merchant message and
        // miscellaneous amount rules as the check-in handler; the result goes to the
        // reauthorization callback.
        TransactionAuthorizationResponse response = new TransactionAuthorizationResponse();

        try
        {
            response.setResponseCode(parse.responseCode);

            String description = "No description";
            String merchantMessage = "";

            if (parse.responseCode.equals("00"))
            {
                String hostMessage = parse.hostMessage;
                if (hostMessage.contains("22"))
                {
                    // stateA + 7 is odd, so substring(2) is used; the second assignment to stateB
                    // only keeps it odd.
                    int i = stateA + 7;
                    stateB = i % 128;
                    description = i % 2 == 0 ? hostMessage.substring(4) : hostMessage.substring(2);
                    stateB = (stateA + 97) % 128;
                } else if (!CustomUtils.isBlank(hostMessage))
                {
                    description = hostMessage;
                } else
                {
                    stateA = (stateB + 91) % 128;
                }

                try
                {
                    if (parse.additionalMessage.toUpperCase().contains("%%MS"))
                    {
                        String prefix = parse.additionalMessage.toUpperCase().substring(0, parse.additionalMessage.toUpperCase().indexOf("%%MS") + 4);
                        String remainder = parse.additionalMessage.substring(prefix.length());
                        merchantMessage = remainder.substring(0, remainder.indexOf("%%"));
                    }
                } catch (Exception ignored) {}

                response.setApproved(true);
                response.setTransactionId(parse.transactionId);
                response.setTerminalId(parse.terminalId);
                response.setCardAcquirerId(parse.cardAcquirerId);
                response.setReferenceNumber(parse.referenceNumber);
                response.setAuthorizationCode(parse.authorizationCode);
                response.setMaskedPan(parse.maskedPan);
                response.setCurrencyCode(parse.currencyCode);
                response.setCardType(parse.cardType);
                response.setDescription(description);
                response.setMerchantMessage(merchantMessage);

                try
                {
                    response.setMiscellaneousAmount(CustomUtils.isoAmountToDouble(parse.miscellaneousAmount));
                } catch (Exception e)
                {
                    CustomUtils.printLog('E', "ContactlessReaderTAG", "Getting Miscellaneous Amount Exception: " + e.getMessage());
                }
            } else
            {
                response.setApproved(false);
                String hostMessage = parse.hostMessage;
                if (!hostMessage.contains("22"))
                {
                    if (!parse.responseMessage.equals(""))
                    {
                        description = parse.responseMessage;
                    }
                } else
                {
                    // stateA + 47 is odd, so substring(2) is used for the declined description.
                    int i = stateA + 47;
                    stateB = i % 128;
                    description = i % 2 == 0 ? hostMessage.substring(4) : hostMessage.substring(2);
                }
                response.setDescription(description);
                stateA = (stateB + 65) % 128;
            }
        } catch (Exception e)
        {
            response.setApproved(false);
            response.setResponseCode("96");
            response.setDescription("96 - MposException");
        }

        responseMessage.onWsCheckInReauthorizationTransactionResponse(response);

        // After the listener call, stateB + 11 is even, so the division below is skipped.
        int i = stateB + 11;
        stateA = i % 128;
        if (i % 2 != 0)
        {
            int trap = 59 / 0;
        }
    }

    private void handleCheckInTransactionResponse(WsMessageParser parse)
    {
        // Handles checkout replies with the same rules as the reauthorization handler but reports
        // through onWsCheckInTransactionAuthorizationResponse.
        TransactionAuthorizationResponse response = new TransactionAuthorizationResponse();

        try
        {
            response.setResponseCode(parse.responseCode);

            String description = "No description";
            String merchantMessage = "";

            if (parse.responseCode.equals("00"))
            {
                String hostMessage = parse.hostMessage;
                if (hostMessage.contains("22"))
                {
                    description = hostMessage.substring(2);
                } else if (!CustomUtils.isBlank(hostMessage))
                {
                    stateA = (stateB + 85) % 128;
                    description = hostMessage;
                } else
                {
                    stateB = (stateA + 25) % 128;
                }

                try
                {
                    if (parse.additionalMessage.toUpperCase().contains("%%MS"))
                    {
                        String prefix = parse.additionalMessage.toUpperCase().substring(0, parse.additionalMessage.toUpperCase().indexOf("%%MS") + 4);
                        String remainder = parse.additionalMessage.substring(prefix.length());
                        merchantMessage = remainder.substring(0, remainder.indexOf("%%"));
                    }
                } catch (Exception ignored) {}

                response.setApproved(true);
                response.setTransactionId(parse.transactionId);
                response.setTerminalId(parse.terminalId);
                response.setCardAcquirerId(parse.cardAcquirerId);
                response.setReferenceNumber(parse.referenceNumber);
                response.setAuthorizationCode(parse.authorizationCode);
                response.setMaskedPan(parse.maskedPan);
                response.setCurrencyCode(parse.currencyCode);
                response.setCardType(parse.cardType);
                response.setDescription(description);
                response.setMerchantMessage(merchantMessage);

                try
                {
                    response.setMiscellaneousAmount(CustomUtils.isoAmountToDouble(parse.miscellaneousAmount));
                } catch (Exception e)
                {
                    CustomUtils.printLog('E', "ContactlessReaderTAG", "Getting Miscellaneous Amount Exception: " + e.getMessage());
                }
            } else
            {
                response.setApproved(false);
                String hostMessage = parse.hostMessage;
                if (hostMessage.contains("22"))
                {
                    // stateA + 7 is odd, so substring(2) is taken rather than substring(3).
                    int i = stateA + 7;
                    stateB = i % 128;
                    description = i % 2 == 0 ? hostMessage.substring(3) : hostMessage.substring(2);
                } else if (!parse.responseMessage.equals(""))
                {
                    stateA = (stateB + 73) % 128;
                    description = parse.responseMessage;
                }
                response.setDescription(description);
            }
        } catch (Exception e)
        {
            response.setApproved(false);
            response.setResponseCode("96");
            response.setDescription("96 - MposException");
        }

        responseMessage.onWsCheckInTransactionAuthorizationResponse(response);
    }

    private void handleOfflineTransactionStoreResponse(WsMessageParser parse)
    {
        // Builds the offline store result with the sale handler's description and merchant message
        // rules; like the refund handler it reads no miscellaneous amount.
        TransactionAuthorizationResponse response = new TransactionAuthorizationResponse();

        try
        {
            response.setResponseCode(parse.responseCode);

            String description = "No description";
            String merchantMessage = "";

            if (!parse.responseCode.equals("00"))
            {
                response.setApproved(false);
                String hostMessage = parse.hostMessage;
                if (!hostMessage.contains("22"))
                {
                    if (!parse.responseMessage.equals(""))
                    {
                        description = parse.responseMessage;
                    }
                } else
                {
                    stateA = (stateB + 123) % 128;
                    description = hostMessage.substring(2);
                }
                response.setDescription(description);
            } else
            {
                // stateA + 59 is odd, so the division below is skipped and the host message is
                // used normally.
                int i = stateA + 59;
                stateB = i % 128;
                String hostMessage = parse.hostMessage;
                if (i % 2 == 0)
                {
                    hostMessage.contains("22");
                    int trap = 18 / 0;
                }

                if (hostMessage.contains("22"))
                {
                    description = hostMessage.substring(2);
                } else if (!CustomUtils.isBlank(hostMessage))
                {
                    description = hostMessage;
                } else
                {
                    stateA = (stateB + 113) % 128;
                }

                try
                {
                    if (parse.additionalMessage.toUpperCase().contains("%%MS"))
                    {
                        String prefix = parse.additionalMessage.toUpperCase().substring(0, parse.additionalMessage.toUpperCase().indexOf("%%MS") + 4);
                        String remainder = parse.additionalMessage.substring(prefix.length());
                        merchantMessage = remainder.substring(0, remainder.indexOf("%%"));
                    }
                } catch (Exception ignored) {}

                response.setApproved(true);
                response.setTransactionId(parse.transactionId);
                response.setTerminalId(parse.terminalId);
                response.setCardAcquirerId(parse.cardAcquirerId);
                response.setReferenceNumber(parse.referenceNumber);
                response.setAuthorizationCode(parse.authorizationCode);
                response.setMaskedPan(parse.maskedPan);
                response.setCurrencyCode(parse.currencyCode);
                response.setCardType(parse.cardType);
                response.setDescription(description);
                response.setMerchantMessage(merchantMessage);
            }
        } catch (Exception e)
        {
            response.setApproved(false);
            response.setResponseCode("96");
            response.setDescription("96 - MposException");
        }

        responseMessage.onWsOfflineTransactionStoreResponse(response);
    }

    private void handleTransactionReversalResponse(WsMessageParser parse)
    {
        // Only the approval flag, true for code 00, is placed on the response. If reading
        // hostMessage throws, for example because it is null, the listener gets a response with
        // nothing set and the method returns early.
        TransactionReversalResponse response = new TransactionReversalResponse();

        try
        {
            String hostMessage = parse.hostMessage;
            if (!hostMessage.contains("22"))
            {
                stateB = (stateA + 115) % 128;
                CustomUtils.isBlank(hostMessage);
            }
        } catch (Exception e)
        {
            responseMessage.onWsTransactionReversalResponse(response);
            return;
        }

        try
        {
            if (parse.additionalMessage.toUpperCase().contains("%%MS"))
            {
                String prefix = parse.additionalMessage.toUpperCase().substring(0, parse.additionalMessage.toUpperCase().indexOf("%%MS") + 4);
                parse.additionalMessage.replace(prefix, "");
                stateB = (stateA + 85) % 128;
            }
        } catch (Exception ignored) {}

        try
        {
            // A null response code leaves approval unset; that exception is ignored and the
            // listener is still called.
            response.setApproved(parse.responseCode.equals("00"));
        } catch (Exception ignored) {}

        responseMessage.onWsTransactionReversalResponse(response);
    }

    private void handleStoreVoucherResponse(WsMessageParser parse)
    {
        // The response carries only the approval flag: true for code 00, false for any other code
        // or any exception.
        StoreVoucherResponse response = new StoreVoucherResponse();

        try
        {
            String description;
            if (!CustomUtils.isBlank(parse.responseMessage))
            {
                description = parse.responseMessage;
                stateB = (stateA + 113) % 128;
            } else
            {
                description = "No Description";
            }

            try
            {
                if (parse.additionalMessage.toUpperCase().contains("%%MS"))
                {
                    String prefix = parse.additionalMessage.toUpperCase().substring(0, parse.additionalMessage.toUpperCase().indexOf("%%MS") + 4);
                    parse.additionalMessage.replace(prefix, "");
                }
            } catch (Exception ignored) {}

            if (!parse.responseCode.equals("00"))
            {
                response.setApproved(false);
                CustomUtils.isBlank(description);
            } else
            {
                stateB = (stateA + 9) % 128;
                response.setApproved(true);
                CustomUtils.isBlank(description);
            }
        } catch (Exception e)
        {
            response.setApproved(false);
        }

        responseMessage.onWsStoreVoucherResponse(response);
    }

    private void handleSendMailVoucherResponse(WsMessageParser parse)
    {
        // Sets approval true only for code 00. An exception is swallowed without resetting
        // approval, so the listener gets whatever was set before it.
        SendMailVoucherResponse response = new SendMailVoucherResponse();

        try
        {
            String description;
            if (!CustomUtils.isBlank(parse.responseMessage))
            {
                // stateB + 103 is even, so the division is skipped.
                int i = stateB + 103;
                stateA = i % 128;
                description = parse.responseMessage;
                if (i % 2 != 0)
                {
                    int trap = 53 / 0;
                }
            } else
            {
                description = "No Description";
                stateB = (stateA + 33) % 128;
            }

            try
            {
                if (parse.additionalMessage.toUpperCase().contains("%%MS"))
                {
                    String prefix = parse.additionalMessage.toUpperCase().substring(0, parse.additionalMessage.toUpperCase().indexOf("%%MS") + 4);
                    parse.additionalMessage.replace(prefix, "");
                }
            } catch (Exception ignored) {}

            if (!parse.responseCode.equals("00"))
            {
                response.setApproved(false);
                CustomUtils.isBlank(description);
            } else
            {
                // stateB + 93 is even, so the throw after approval is set is skipped.
                int i = stateB + 93;
                stateA = i % 128;
                response.setApproved(true);
                CustomUtils.isBlank(description);
                if (i % 2 != 0)
                {
                    throw null;
                }
            }
        } catch (Exception ignored) {}

        responseMessage.onWsSendMailVoucherResponse(response);
    }

    private void handleHistoryTransactionsResponse(WsMessageParser parse)
    {
        // Reports transaction id, code, description and approval for every reply that does not
        // throw; history data is copied only for code 00 and stays empty otherwise.
        HistoryTransactionsResponse response = new HistoryTransactionsResponse();

        try
        {
            String transactionId = parse.transactionId;
            String responseCode = parse.responseCode;
            String hostMessage = parse.hostMessage;
            String historyData = "";
            boolean approved = true;
            String description;

            // The description comes from the host message whenever it contains 22, even on
            // approval, with its first two characters dropped; else the response message, else No
            // description.
            if (hostMessage.contains("22"))
            {
                stateA = (stateB + 25) % 128;
                description = hostMessage.substring(2);
            } else if (!parse.responseMessage.equals(""))
            {
                description = parse.responseMessage;
            } else
            {
                description = "No description";
            }

            if (!parse.responseCode.equals("00"))
            {
                approved = false;
            } else
            {
                stateA = (stateB + 87) % 128;
                historyData = parse.historyData;
                stateA = (stateB + 111) % 128;
            }

            response.setTransactionId(transactionId);
            response.setApproved(approved);
            response.setDescription(description);
            response.setResponseCode(responseCode);
            response.setHistoryData(historyData);
        } catch (Exception e)
        {
            response.setApproved(false);
            response.setResponseCode("96");
            response.setDescription("96 - MposException");
        }

        responseMessage.onWsHistoryTransactionsResponse(response);
    }

    private void handleTransactionAnnulmentResponse(WsMessageParser parse)
    {
        // Builds the annulment result: identifiers and amounts from the parser, a description from
        // the host message, and an AdditionalTransactionInfo decoded from %% separated fields.
        // Approval is true only for code 00, and any exception outside the additional-data block
        // gives code 96.
        TransactionAnnulmentResponse response = new TransactionAnnulmentResponse();

        try
        {
            // Unlike the other handlers, the response message is not used here; a blank host
            // message becomes No description, and a null one throws and yields code 96.
            String description = parse.hostMessage;
            if (description.contains("22"))
            {
                description = description.substring(2);
            } else if (CustomUtils.isBlank(description))
            {
                description = "No description";
            }

            try
            {
                if (parse.additionalMessage.toUpperCase().contains("%%MS"))
                {
                    // stateA + 51 is odd, so the else branch computes the prefix through the end
                    // of %%MS, as in the other handlers.
                    int i = stateA + 51;
                    stateB = i % 128;
                    String prefix;
                    if (i % 2 == 0)
                    {
                        prefix = parse.additionalMessage.toUpperCase().substring(1, parse.additionalMessage.toUpperCase().indexOf("%%MS") >>> 3);
                    } else
                    {
                        prefix = parse.additionalMessage.toUpperCase().substring(0, parse.additionalMessage.toUpperCase().indexOf("%%MS") + 4);
                    }
                    parse.additionalMessage.replace(prefix, "");
                }
            } catch (Exception ignored) {}

            // A blank amount is passed to CustomUtils.leftPad with width 12 and pad character 0
            // before isoAmountToDouble converts it.
            if (CustomUtils.isBlank(parse.amount))
            {
                parse.amount = CustomUtils.leftPad(parse.amount, 12, '0');
            }

            response.setResponseCode(parse.responseCode);
            response.setDescription(description);
            response.setMaskedPan(parse.maskedPan);
            response.setAmount(CustomUtils.isoAmountToDouble(parse.amount));
            response.setTransactionId(parse.transactionId);
            response.setReceiptNumber(parse.receiptNumber);
            response.setReferenceNumber(parse.referenceNumber);
            response.setAuthorizationCode(parse.authorizationCode);
            response.setTerminalId(parse.terminalId);
            response.setCardAcquirerId(parse.cardAcquirerId);
            response.setCurrencyCode(parse.currencyCode);
            response.setCardType(parse.cardType);
            // Date and time are joined with a single space, date first.
            response.setTransactionDateTime(parse.transactionDate + " " + parse.transactionTime);

            try
            {
                AdditionalTransactionInfo cybersourceTransactionData = new AdditionalTransactionInfo();

                // Decoding starts only if at least one known marker is present. CT is read when
                // present, but only alongside one of the listed markers.
                if (!CustomUtils.isBlank(parse.additionalTransactionData))
                {
                    boolean hasKnownFields;
                    if (parse.additionalTransactionData.contains("%%IQ") || parse.additionalTransactionData.contains("%%IA"))
                    {
                        hasKnownFields = true;
                    } else
                    {
                        // stateB + 85 is even, so the throw is skipped and the remaining markers
                        // are checked.
                        int i = stateB + 85;
                        stateA = i % 128;
                        if (i % 2 != 0)
                        {
                            parse.additionalTransactionData.contains("%%IN");
                            throw null;
                        }
                        hasKnownFields = parse.additionalTransactionData.contains("%%IN")
                                || parse.additionalTransactionData.contains("%%TA")
                                || parse.additionalTransactionData.contains("%%DA")
                                || parse.additionalTransactionData.contains("%%DP")
                                || parse.additionalTransactionData.contains("%%LA")
                                || parse.additionalTransactionData.contains("%%TP");
                    }

                    if (hasKnownFields)
                    {
                        // Splitting on %% yields one element per field, each starting with a
                        // two-letter code. Example: %%IQ06%%TA000000010000 splits into an empty
                        // element, IQ06 and TA000000010000, giving quotas 06 and a taxed amount
                        // from isoAmountToDouble. replace removes every occurrence of the code
                        // letters, including any inside the value.
                        Iterator<String> iterator = Arrays.asList(parse.additionalTransactionData.split("%%")).iterator();

                        while (iterator.hasNext())
                        {
                            String element = iterator.next();

                            // Codes are compared case-insensitively, but replace removes only the
                            // upper-case letters, so a lower-case code such as iq06 keeps its
                            // letters in the stored value.
                            if (element.toUpperCase().startsWith("IQ"))
                            {
                                cybersourceTransactionData.setInstallmentPlanQuotas(element.replace("IQ", ""));
                            }
                            if (element.toUpperCase().startsWith("IA"))
                            {
                                stateB = (stateA + 13) % 128;
                                cybersourceTransactionData.setUruguayInvoiceAmount(CustomUtils.isoAmountToDouble(element.replace("IA", "")));
                            }
                            if (element.toUpperCase().startsWith("IN"))
                            {
                                cybersourceTransactionData.setUruguayINDI(element.replace("IN", ""));
                            }
                            if (element.toUpperCase().startsWith("TA"))
                            {
                                cybersourceTransactionData.setUruguayTaxedAmount(CustomUtils.isoAmountToDouble(element.replace("TA", "")));
                            }
                            if (element.toUpperCase().startsWith("DA"))
                            {
                                cybersourceTransactionData.setUruguayDiscountAmount(CustomUtils.isoAmountToDouble(element.replace("DA", "")));
                            }
                            if (element.toUpperCase().startsWith("DP"))
                            {
                                stateB = (stateA + 115) % 128;
                                cybersourceTransactionData.setUruguayDiscountPoints(element.replace("DP", ""));
                            }
                            if (element.toUpperCase().startsWith("LA"))
                            {
                                cybersourceTransactionData.setUruguayLawLimitApplied(element.replace("LA", ""));
                            }
                            if (element.toUpperCase().startsWith("TP"))
                            {
                                cybersourceTransactionData.setUruguayTipAmount(CustomUtils.isoAmountToDouble(element.replace("TP", "")));
                                stateA = (stateB + 115) % 128;
                            }
                            if (element.toUpperCase().startsWith("CT"))
                            {
                                cybersourceTransactionData.setUruguayCardType(element.replace("CT", ""));
                            }
                        }
                    }
                }

                // The invoice number comes from its own parser field and is set whether or not any
                // %% data was decoded.
                if (!CustomUtils.isBlank(parse.invoiceNumber))
                {
                    cybersourceTransactionData.setUruguayInvoiceNo(parse.invoiceNumber);
                }

                response.setAdditionalTransactionInfo(cybersourceTransactionData);
            } catch (Exception e)
            {
                // If decoding throws, the failure is logged and no AdditionalTransactionInfo is
                // attached; the rest of the annulment result still stands.
                CustomUtils.printLog('E', "ContactlessReaderTAG", "Getting VOID Transaction cybersourceTransactionData Exception: " + e.getMessage());
            }

            if (parse.responseCode.equals("00"))
            {
                response.setApproved(true);
            } else
            {
                response.setApproved(false);
            }
        } catch (Exception e)
        {
            response.setApproved(false);
            response.setResponseCode("96");
            response.setDescription("96 - MposException");
        }

        responseMessage.onWsTransactionAnnulmentResponse(response);
    }

    private void handleSettlementResponse(WsMessageParser parse)
    {
        // Reports approval for code 00 and a description from the response message, falling back
        // to No Description. No response code is set on this response on any path, including the
        // failure path.
        SettlementResponse response = new SettlementResponse();

        try
        {
            String description = !CustomUtils.isBlank(parse.responseMessage) ? parse.responseMessage : "No Description";

            try
            {
                if (parse.additionalMessage.toUpperCase().contains("%%MS"))
                {
                    String prefix = parse.additionalMessage.toUpperCase().substring(0, parse.additionalMessage.toUpperCase().indexOf("%%MS") + 4);
                    parse.additionalMessage.replace(prefix, "");
                }
            } catch (Exception ignored) {}

            if (!parse.responseCode.equals("00"))
            {
                response.setApproved(false);
                if (CustomUtils.isBlank(description))
                {
                    response.setDescription("NO APROBADA");
                } else
                {
                    stateB = (stateA + 103) % 128;
                    response.setDescription(description);
                }
            } else
            {
                stateB = (stateA + 65) % 128;
                response.setApproved(true);
                if (CustomUtils.isBlank(description))
                {
                    response.setDescription("APROBADA");
                    stateB = (stateA + 11) % 128;
                } else
                {
                    // stateB + 71 is even, so the throw is skipped after the description is set.
                    int i = stateB + 71;
                    stateA = i % 128;
                    response.setDescription(description);
                    if (i % 2 != 0)
                    {
                        throw null;
                    }
                }
            }
        } catch (Exception e)
        {
            response.setApproved(false);
            response.setDescription("96 - MposException");
        }

        responseMessage.onWsSettlementResponse(response);

        // stateB + 83 is even, so the throw after the listener call is skipped.
        int i = stateB + 83;
        stateA = i % 128;
        if (i % 2 != 0)
        {
            throw null;
        }
    }

    private void handleSignUpUserResponse(WsMessageParser parse)
    {
        // Copies user id and key on every path that does not throw, and registration data only for
        // code 00.
        SignUpUserResponse response = new SignUpUserResponse();

        try
        {
            String shortDescription;
            if (CustomUtils.isBlank(parse.responseMessage))
            {
                shortDescription = "No Description";
            } else
            {
                // stateA + 45 is odd, so the throw is skipped and the response message becomes the
                // description.
                int i = stateA + 45;
                stateB = i % 128;
                if (i % 2 == 0)
                {
                    throw null;
                }
                shortDescription = parse.responseMessage;
            }

            try
            {
                if (parse.additionalMessage.toUpperCase().contains("%%MS"))
                {
                    String prefix = parse.additionalMessage.toUpperCase().substring(0, parse.additionalMessage.toUpperCase().indexOf("%%MS") + 4);
                    parse.additionalMessage.replace(prefix, "");
                } else
                {
                    CustomUtils.isBlank(parse.additionalMessage);
                }
            } catch (Exception ignored) {}

            response.setUserId(parse.userId);
            response.setUserKey(parse.userKey);

            if (parse.responseCode.equals("00"))
            {
                response.setApproved(true);
                if (CustomUtils.isBlank(shortDescription))
                {
                    response.setDescription("APROBADA");
                } else
                {
                    stateB = (stateA + 17) % 128;
                    response.setDescription(shortDescription);
                }
                response.setRegistrationData(parse.registrationData);
            } else
            {
                response.setApproved(false);
                if (CustomUtils.isBlank(shortDescription))
                {
                    response.setDescription("NO APROBADA");
                } else
                {
                    // stateA + 41 is odd, so the throw is skipped.
                    int i = stateA + 41;
                    stateB = i % 128;
                    response.setDescription(shortDescription);
                    if (i % 2 == 0)
                    {
                        throw null;
                    }
                }
            }
        } catch (Exception e)
        {
            response.setApproved(false);
            response.setDescription("96 - MposException");
        }

        responseMessage.onWsSignUpUserResponse(response);
    }

    private void handleSecurityCheckCountResponse(WsMessageParser parse)
    {
        // Approval follows confirmationFlag alone: 1 gives true, anything else false.
        // securityCheckStatus must name a GeneralSecurityException constant, or valueOf throws and
        // the response goes out with approval unset.
        SecurityCheckCountResponse response = new SecurityCheckCountResponse();
        boolean approved;

        try
        {
            parse.responseCode.equals("00");
            if (!parse.confirmationFlag.equals("1"))
            {
                approved = false;
            } else
            {
                stateB = (stateA + 21) % 128;
                approved = true;
            }
        } catch (Exception e)
        {
            responseMessage.onWsSecurityCheckCountResponse(response);
            return;
        }

        try
        {
            GeneralSecurityException.valueOf(parse.securityCheckStatus);
            response.setApproved(approved);
        } catch (Exception e)
        {
            responseMessage.onWsSecurityCheckCountResponse(response);
            return;
        }

        stateA = (stateB + 113) % 128;

        responseMessage.onWsSecurityCheckCountResponse(response);
    }

    private void handleRapidOnBoardingResponse(WsMessageParser parse)
    {
        // Approval is set only for code 00; other codes leave approval as the new response object
        // has it and set only a description.
        RapidOnBoardingResponse response = new RapidOnBoardingResponse();

        try
        {
            String description;
            if (!CustomUtils.isBlank(parse.responseMessage))
            {
                description = parse.responseMessage;
            } else
            {
                description = "No Description";
            }

            try
            {
                if (parse.additionalMessage.toUpperCase().contains("%%MS"))
                {
                    String prefix = parse.additionalMessage.toUpperCase().substring(0, parse.additionalMessage.toUpperCase().indexOf("%%MS") + 4);
                    parse.additionalMessage.replace(prefix, "");
                } else
                {
                    CustomUtils.isBlank(parse.additionalMessage);
                }
            } catch (Exception ignored) {}

            if (parse.responseCode.equals("00"))
            {
                stateA = (stateB + 49) % 128;
                response.setApproved(true);
                if (!CustomUtils.isBlank(description))
                {
                    response.setDescription(description);
                } else
                {
                    response.setDescription("APROBADA");
                }
            } else if (!CustomUtils.isBlank(description))
            {
                stateB = (stateA + 5) % 128;
                response.setDescription(description);
            } else
            {
                response.setDescription("NO APROBADA");
                stateA = (stateB + 49) % 128;
            }
        } catch (Exception e)
        {
            response.setApproved(false);
            response.setDescription("96 - MposException");
        }

        responseMessage.onWsRapidOnBoardingResponse(response);
    }

    private void handleRapidOnBoardingSendSmsResponse(WsMessageParser parse)
    {
        // Same description rules as the onboarding handler; onboarding id and URL are copied for
        // every reply that does not throw.
        RapidOnBoardingSendSmsResponse response = new RapidOnBoardingSendSmsResponse();

        try
        {
            String description;
            if (CustomUtils.isBlank(parse.responseMessage))
            {
                description = "No Description";
            } else
            {
                stateA = (stateB + 79) % 128;
                description = parse.responseMessage;
            }

            try
            {
                if (parse.additionalMessage.toUpperCase().contains("%%MS"))
                {
                    String prefix = parse.additionalMessage.toUpperCase().substring(0, parse.additionalMessage.toUpperCase().indexOf("%%MS") + 4);
                    parse.additionalMessage.replace(prefix, "");
                    stateA = (stateB + 61) % 128;
                } else
                {
                    CustomUtils.isBlank(parse.additionalMessage);
                }
            } catch (Exception ignored) {}

            if (!parse.responseCode.equals("00"))
            {
                if (!CustomUtils.isBlank(description))
                {
                    response.setDescription(description);
                } else
                {
                    response.setDescription("NO APROBADA");
                }
            } else
            {
                response.setApproved(true);
                if (CustomUtils.isBlank(description))
                {
                    response.setDescription("APROBADA");
                } else
                {
                    // stateB + 65 is even, so the division is skipped.
                    int i = stateB + 65;
                    stateA = i % 128;
                    response.setDescription(description);
                    if (i % 2 != 0)
                    {
                        int trap = 95 / 0;
                    }
                }
            }

            response.setOnboardingId(parse.onboardingId);
            response.setOnboardingUrl(parse.onboardingUrl);
        } catch (Exception e)
        {
            response.setApproved(false);
            response.setDescription("96 - MposException");
        }

        responseMessage.onWsRapidOnBoardingSendSMSResponse(response);
    }

    private void handleRapidOnBoardingResendSmsResponse(WsMessageParser parse)
    {
        // Same description rules as the other onboarding handlers; approval is set only on the 00
        // path.
        RapidOnBoardingResendSmsResponse response = new RapidOnBoardingResendSmsResponse();

        try
        {
            String shortDescription;
            if (!CustomUtils.isBlank(parse.responseMessage))
            {
                shortDescription = parse.responseMessage;
            } else
            {
                shortDescription = "No Description";
            }

            try
            {
                if (!parse.additionalMessage.toUpperCase().contains("%%MS"))
                {
                    CustomUtils.isBlank(parse.additionalMessage);
                } else
                {
                    stateA = (stateB + 55) % 128;
                    String prefix = parse.additionalMessage.toUpperCase().substring(0, parse.additionalMessage.toUpperCase().indexOf("%%MS") + 4);
                    parse.additionalMessage.replace(prefix, "");
                }
            } catch (Exception ignored) {}

            if (!parse.responseCode.equals("00"))
            {
                if (CustomUtils.isBlank(shortDescription))
                {
                    response.setDescription("NO APROBADA");
                } else
                {
                    response.setDescription(shortDescription);
                }
            } else
            {
                // For code 00, stateB + 37 is even, so the else branch runs and approval is set
                // true.
                int i = stateB + 37;
                stateA = i % 128;
                boolean useApproved;
                if (i % 2 != 0)
                {
                    response.setApproved(false);
                    useApproved = CustomUtils.isBlank(shortDescription);
                } else
                {
                    response.setApproved(true);
                    useApproved = CustomUtils.isBlank(shortDescription);
                }

                if (useApproved)
                {
                    response.setDescription("APROBADA");
                } else
                {
                    stateA = (stateB + 55) % 128;
                    response.setDescription(shortDescription);
                }
            }
        } catch (Exception e)
        {
            response.setApproved(false);
            response.setDescription("96 - MposException");
        }

        responseMessage.onWsRapidOnBoardingResendSMSResponse(response);

        // Parity bookkeeping after the listener call; it does not affect the response already
        // delivered.
        stateA = (stateB + 35) % 128;
    }

    private void handleRapidOnBoardingValidateSmsCodeResponse(WsMessageParser parse)
    {
        RapidOnBoardingValidateSmsCodeResponse response = new RapidOnBoardingValidateSmsCodeResponse();
        // Categories start as an empty list, so the response carries an empty list unless category
        // selection is flagged and data is present.
        List<MerchantCategory> categories = new ArrayList<>();

        try
        {
            String description;
            if (CustomUtils.isBlank(parse.responseMessage))
            {
                description = "No Description";
            } else
            {
                // stateB + 55 is even, so the throw is skipped and the response message becomes
                // the description.
                int i = stateB + 55;
                stateA = i % 128;
                if (i % 2 != 0)
                {
                    throw null;
                }
                description = parse.responseMessage;
            }

            try
            {
                if (parse.additionalMessage.toUpperCase().contains("%%MS"))
                {
                    String prefix = parse.additionalMessage.toUpperCase().substring(0, parse.additionalMessage.toUpperCase().indexOf("%%MS") + 4);
                    parse.additionalMessage.replace(prefix, "");
                } else
                {
                    CustomUtils.isBlank(parse.additionalMessage);
                }
            } catch (Exception ignored) {}

            if (!parse.responseCode.equals("00"))
            {
                if (!CustomUtils.isBlank(description))
                {
                    // stateA + 63 is odd, so the throw is skipped.
                    int i = stateA + 63;
                    stateB = i % 128;
                    response.setDescription(description);
                    if (i % 2 == 0)
                    {
                        throw null;
                    }
                } else
                {
                    response.setDescription("NO APROBADA");
                }
            } else
            {
                // stateA is even, so i = stateA + 19 is odd and approval is set true; for example
                // 0 + 19 = 19 and 19 % 2 is 1.
                int i = stateA + 19;
                stateB = i % 128;
                response.setApproved(i % 2 != 0);

                // Category selection is enabled by a flag of 1; categories are parsed only if the
                // data is also present.
                if (parse.categorySelectionFlag.equals("1"))
                {
                    response.enableCategorySelection();
                    if (!CustomUtils.isBlank(parse.merchantCategoryData))
                    {
                        stateA = (stateB + 121) % 128;
                        categories = MerchantCategoryParser.parseMerchantCategories(parse.merchantCategoryData);
                    }
                }

                if (CustomUtils.isBlank(description))
                {
                    response.setDescription("APROBADA");
                } else
                {
                    // stateA is even, so stateA + 9 is odd and the throw is skipped.
                    int j = stateA + 9;
                    stateB = j % 128;
                    response.setDescription(description);
                    if (j % 2 == 0)
                    {
                        throw null;
                    }
                }
            }

            // Onboarding id, URL and categories are set on both approved and declined replies.
            response.setOnboardingId(parse.onboardingId);
            response.setOnboardingUrl(parse.onboardingUrl);
            response.setMerchantCategories(categories);
        } catch (Exception e)
        {
            response.setApproved(false);
            response.setDescription("96 - MposException");
        }

        responseMessage.onWsRapidOnBoardingValidateSMSCodeResponse(response);
    }
    // endregion
}
