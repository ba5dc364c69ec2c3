/*
 * Holds three strings that serialize as one value and serve as a contact record. The column
 * accessors read first as the phone number, second as the name and third as the picture, so they
 * alias the generic getters.
 */
package tn.anypli.mobiposte.data.model;

import java.io.Serializable;

public class StringTriple implements Serializable {

    private String first;
    private String second;
    private String third;

    public StringTriple(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public String getSecond() {
        return second;
    }

    public String getFirst() {
        return first;
    }

    public String getThird() {
        return third;
    }

    // Room columns of the contact table (ContactDaoImpl): phoneNumber, name and picture.

    public String getPhoneNumber() {
        return first;
    }

    public String getName() {
        return second;
    }

    public String getPicture() {
        return third;
    }
}
