/*
 * A Realm-persisted record of a person's details. It becomes a Realm model through @RealmClass and
 * RealmModel instead of extending RealmObject, so operations such as deleting or adding listeners
 * go through the static RealmObject methods rather than instance methods. All fields are plain
 * values set and read through matching getters and setters, with no parsing or checks. birthdate
 * is kept as a Date and the rest as strings.
 */
package com.evrivik.objects;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.util.Date;

@RealmClass
public class Person implements RealmModel {
    /**
     * This is the primary key, so Realm keeps at most one stored object per identifier value. The
     * int stays 0 until setIdentifier is called.
     */
    @PrimaryKey
    private int identifier;
    private Date birthdate;
    private String name;
    private String surname;
    private String codiceFiscale;
    private String address;
    private String gender;
    private String birthPlace;
    private String phoneNumber;
    private String otherAgreements;

    /**
     * Realm requires this public no-argument constructor.
     */
    public Person(){   }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBirthPlace() {
        return birthPlace;
    }

    public void setBirthPlace(String birthPlace) {
        this.birthPlace = birthPlace;
    }

    public String getCodiceFiscale() {
        return codiceFiscale;
    }

    public void setCodiceFiscale(String codiceFiscale) {
        this.codiceFiscale = codiceFiscale;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOtherAgreements() {
        return otherAgreements;
    }

    public void setOtherAgreements(String otherAgreements) {
        this.otherAgreements = otherAgreements;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getIdentifier() {
        return identifier;
    }

    public void setIdentifier(int identifier) {
        this.identifier = identifier;
    }

    public Date getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(Date birthdate) {
        this.birthdate = birthdate;
    }
}
