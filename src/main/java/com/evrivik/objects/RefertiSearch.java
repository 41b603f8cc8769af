/*
 * Holds one search for reports: the code, pin and date range used, the JSON array that came back,
 * and report entries taken from its first element. The constructor splits that element's
 * "arr_tplg" array into Referto entries, all selected at first, and reads the "sstkn" token.
 * fullName, address and city read personal fields from the same element and pass them through
 * capitalizedString. Custom writeObject and readObject carry the object, with each entry's
 * selected flag, through Java serialization even though JSONArray is not Serializable.
 */
package com.evrivik.objects;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RefertiSearch implements Serializable {

    String personalCode,pin;
    Date startingDate;
    Date endingDate;
    /**
     * Marked transient because JSONArray is not Serializable; writeObject sends it as text
     * instead.
     */
    transient JSONArray jsonData;
    String ssktoken;


    public String getSsktoken() {
        return ssktoken;
    }

    public RefertiSearch(String personalCode, String pin, Date startingDate, Date endingDate, JSONArray jsonData){
        this.personalCode = personalCode;
        this.pin =pin;
        this.startingDate =startingDate;
        this.endingDate =endingDate;
        this.jsonData =jsonData;
        // selectedReferti is already an empty list here, because field initializers run before the
        // constructor body wherever they are declared.
        try {
            // An empty array or a missing key throws JSONException, which is caught. Entries added
            // so far stay, and ssktoken remains null.
            JSONArray refertiJSONData = (((JSONObject) jsonData.get(0)).getJSONArray("arr_tplg"));
            for(int i=0; i<refertiJSONData.length(); i++){
                JSONObject data = refertiJSONData.getJSONObject(i);
                Referto refertoObj = new Referto();
                refertoObj.referto = data;
                refertoObj.selectedValue = true;
                selectedReferti.add(refertoObj);
            }
            ssktoken = ((JSONObject)jsonData.get(0)).getString("sstkn");


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String fullName(){
        String full = "";
        try {
            // A missing key gives "", so with no name the text is a space followed by the surname,
            // and that leading space makes capitalizedString return "". For example, "ABC" and
            // "DEF" give "abc def", then "Abc Def".
            String name = ((JSONObject)jsonData.get(0)).optString("nome");
            if (name!=null)
                full += name+" ";
            String surname = ((JSONObject)jsonData.get(0)).optString("cognome");
            if (surname!=null)
                full += surname;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return capitalizedString(full.toLowerCase());
    }

    public String address(){
        String address = "";
        try {
            // The trailing space added here is dropped again because split removes trailing empty
            // strings, so "ABC DEF 1 " becomes "Abc Def 1".
            String indirizzo = ((JSONObject)jsonData.get(0)).optString("indirizzo");
            if (indirizzo!=null)
                address += indirizzo+" ";
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return capitalizedString(address.toLowerCase());
    }

    public String city(){
        String city = "";
        try {
            String local = ((JSONObject)jsonData.get(0)).optString("local");
            if (local!=null)
                city += local+" ";
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return capitalizedString(city.toLowerCase());
    }

    public String startDateString(){
        String formatDate = "";
        if(startingDate!=null){
            // Formats as dd/MM/yyyy, and gives "" when no start date was set.
            SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy", Locale.ITALIAN);
            formatDate =  df.format(startingDate);
        }
        return formatDate;
    }

    public String endDateString(){
        String formatDate = "";
        if(endingDate!=null){
            SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy", Locale.ITALIAN);
            formatDate =  df.format(endingDate);
        }
        return formatDate;
    }


    /**
     * Marked transient because Referto is not Serializable; readObject rebuilds the entries from
     * the JSON text.
     */
    public transient ArrayList<Referto> selectedReferti = new ArrayList<Referto>();

    /**
     * JSONArray and Referto are not Serializable: the JSON goes as its text, then one selected flag
     * per report, and readObject builds the reports again from that text.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(jsonData.toString());
        for (Referto referto : selectedReferti) out.writeBoolean(referto.selectedValue);
    }

    /**
     * Reads back in the order writeObject wrote: default fields, then the JSON text, then one flag
     * per entry. The flag count matches because the entries are rebuilt from the same JSON text
     * that produced them.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        try {
            // A temporary instance reruns the constructor's parsing. The Referto objects taken
            // from it keep that temporary instance as their enclosing instance.
            RefertiSearch read = new RefertiSearch(personalCode, pin, startingDate, endingDate, new JSONArray((String) in.readObject()));
            jsonData = read.jsonData;
            selectedReferti = read.selectedReferti;
        } catch (JSONException e) {
            // Bad JSON text surfaces as InvalidObjectException, the exception type serialization
            // uses for invalid stream data.
            throw new InvalidObjectException(e.getMessage());
        }
        for (Referto referto : selectedReferti) referto.selectedValue = in.readBoolean();
    }

    // Upper-cases the first letter of each space-separated word, lower-cases the rest
    String capitalizedString(String input){
        // split drops trailing empty strings, while runs of spaces inside the text give empty
        // words that each keep one space, so "a  b" becomes "A  B".
        String words[] = input.split(" ");
        StringBuilder finalstring = new StringBuilder();
        Character capitalizedFirst = null;
        // An empty first word, from empty input or a leading space, means nothing is appended and
        // the result is "".
        if(words[0].length()>0) {
            capitalizedFirst = Character.toUpperCase(words[0].charAt(0));
            finalstring.append(capitalizedFirst + words[0].subSequence(1, words[0].length()).toString().toLowerCase());
            for (int i = 1; i < words.length; i++) {
                finalstring.append(" ");
                if (words[i].length() > 0) {
                    capitalizedFirst = Character.toUpperCase(words[i].charAt(0));
                    finalstring.append(capitalizedFirst + words[i].subSequence(1, words[i].length()).toString().toLowerCase());
                }
            }
        }
        return finalstring.toString();
    }

    /**
     * An inner, non-static class, so each entry is tied to the RefertiSearch that created it.
     * selectedValue is set to true when the entry is built.
     */
    public class Referto{
        public JSONObject referto;
        public Boolean selectedValue;


    }



}
