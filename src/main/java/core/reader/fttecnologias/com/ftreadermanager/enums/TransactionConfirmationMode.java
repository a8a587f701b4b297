package core.reader.fttecnologias.com.ftreadermanager.enums;

/**
 * How a card read is confirmed: USER_CONFIRMATION waits for transactionConfirmation.
 */
public enum TransactionConfirmationMode {
    USER_CONFIRMATION
}
