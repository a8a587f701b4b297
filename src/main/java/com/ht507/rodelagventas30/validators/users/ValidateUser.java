package com.ht507.rodelagventas30.validators.users;

import com.ht507.rodelagventas30.classes.users.UserClass;

/**
 * Holds the validated user together with an error message. A refused login has no user and a message.
 */
public class ValidateUser {

    private UserClass userClass;
    private String errorMessage;


    public ValidateUser(UserClass userClass, String errorMessage) {
        this.userClass = userClass;
        this.errorMessage = errorMessage;
    }

    public UserClass getUserClass() {
        return userClass;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
