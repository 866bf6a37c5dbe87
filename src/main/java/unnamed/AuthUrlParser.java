/*
 * Builds a fixed table of country names, international dialing codes and two-letter ISO codes, and
 * answers lookups against it by dialing code or by ISO code. The list is built once into the
 * countries field and then indexed by ISO code into countriesByIso, so the list must exist before
 * the map is built from it. Every lookup falls back to the entry stored under "IN" (India) when
 * the input is empty or not found, so callers get a Country instead of null as long as that entry
 * stays in the table.
 */
package unnamed;

import com.lormevan.consumer.core.api.model.Country;

import java.util.ArrayList;
import java.util.List;

public class AuthUrlParser {

    /**
     * Declared before countriesByIso so that, because Java runs field initializers in textual
     * order, the list is already assigned when getCountryIsoMap iterates it.
     */
    public List<Country> countries = createCountryList();
    /**
     * When this initializer runs, countriesByIso is still null, so the cache check in
     * getCountryIsoMap falls through and a new map is built. getCountryIsoMap assigns the field
     * itself, and the initializer then stores the same map again.
     */
    public androidx.collection.ArrayMap<String, Country> countriesByIso = getCountryIsoMap();

    /**
     * Treats its argument as an ISO key, not as a phone number, and returns that country's dialing
     * code. For example "US" gives "+1", while any string that is not a key, such as "+1", gives
     * India's "+91".
     */
    public String getCountryCode2(String phone) {
        return getCountryByIso(phone).getCountryCode();
    }

    /**
     * The name of the country that a picked ISO code names, as the sign-in screens show it beside
     * the language: "SG" gives "Singapore"; a missing or unknown code gives India's, as every lookup
     * here does.
     */
    public String extractPhoneNumber(String iso) {
        return getCountryByIso(iso).getCountryName();
    }

    /**
     * Matches the dialing code exactly with equals, so the plus sign must be included: "+44" finds
     * an entry but "44" falls back to India. The scan runs over the list in insertion order and
     * returns the first match, so a code shared by several countries resolves to the earliest
     * entry: "+1" gives Canada, not United States.
     */
    public Country findCountryByCode(String code) {
        // An empty code skips the scan and returns the India default directly.
        if (StringUtils4.isEmpty(code)) {
            return countriesByIso.get("IN");
        }
        for (Country country : countries) {
            // The null check keeps equals from being called on a missing dialing code, so such an
            // entry is skipped instead of throwing.
            if (country.getCountryCode() != null
                    && country.getCountryCode().equals(code)) {
                return country;
            }
        }
        // No entry matched, so this falls back to the same default used for empty input.
        return countriesByIso.get("IN");
    }

    /**
     * Same first-match scan as findCountryByCode, but on the ISO code. Matching is case-sensitive,
     * so "gb" falls back to India while "GB" finds United Kingdom. This scan never consults the
     * map, so if two entries shared an ISO code it would return the earlier one, whereas the map
     * keeps the later one.
     */
    public Country findCountryByIsoCode(String code) {
        if (StringUtils4.isEmpty(code)) {
            return countriesByIso.get("IN");
        }
        for (Country country : countries) {
            if (country.getCountryIsoCode() != null
                    && country.getCountryIsoCode().equals(code)) {
                return country;
            }
        }
        return countriesByIso.get("IN");
    }

    /**
     * Map lookup with the same India fallback; an unknown key such as "XX" returns India.
     * containsKey is checked first so that a missing key takes the fallback instead of get
     * returning null.
     */
    public Country getCountryByIso(String iso) {
        return countriesByIso.containsKey(iso) ? countriesByIso.get(iso) : countriesByIso.get("IN");
    }

    /**
     * Returns the existing list when it already has entries, otherwise builds a new one. The new
     * list lives in a local variable that shadows the field, so this method never stores it; the
     * caller must assign it, as the field initializer and getCountryIsoMap do.
     */
    public List<Country> createCountryList() {
        if (!AppUtils2.isNullOrEmptyCollection(countries)) {
            return countries;
        }
        final List<Country> countries = new ArrayList<>();
        // Entries are added in mostly alphabetical order by name. findCountryByCode depends on
        // this order when a dialing code is shared, because the first entry added for a code is
        // the one it returns.
        countries.add(new Country("Afghanistan", "+93", "AF"));
        countries.add(new Country("Aland Islands", "+358", "AX"));
        countries.add(new Country("Albania", "+355", "AL"));
        countries.add(new Country("Algeria", "+213", "DZ"));
        countries.add(new Country("AmericanSamoa", "+1684", "AS"));
        countries.add(new Country("Andorra", "+376", "AD"));
        countries.add(new Country("Angola", "+244", "AO"));
        countries.add(new Country("Anguilla", "+1264", "AI"));
        countries.add(new Country("Antarctica", "+672", "AQ"));
        countries.add(new Country("Antigua and Barbuda", "+1268", "AG"));
        countries.add(new Country("Argentina", "+54", "AR"));
        countries.add(new Country("Armenia", "+374", "AM"));
        countries.add(new Country("Aruba", "+297", "AW"));
        countries.add(new Country("Australia", "+61", "AU"));
        countries.add(new Country("Austria", "+43", "AT"));
        countries.add(new Country("Azerbaijan", "+994", "AZ"));
        countries.add(new Country("Bahamas", "+1242", "BS"));
        countries.add(new Country("Bahrain", "+973", "BH"));
        countries.add(new Country("Bangladesh", "+880", "BD"));
        countries.add(new Country("Barbados", "+1246", "BB"));
        countries.add(new Country("Belarus", "+375", "BY"));
        countries.add(new Country("Belgium", "+32", "BE"));
        countries.add(new Country("Belize", "+501", "BZ"));
        countries.add(new Country("Benin", "+229", "BJ"));
        countries.add(new Country("Bermuda", "+1441", "BM"));
        countries.add(new Country("Bhutan", "+975", "BT"));
        countries.add(new Country("Bolivia, Plurinational State of", "+591", "BO"));
        countries.add(new Country("Bosnia and Herzegovina", "+387", "BA"));
        countries.add(new Country("Botswana", "+267", "BW"));
        countries.add(new Country("Brazil", "+55", "BR"));
        countries.add(new Country("British Indian Ocean Territory", "+246", "IO"));
        countries.add(new Country("Brunei Darussalam", "+673", "BN"));
        countries.add(new Country("Bulgaria", "+359", "BG"));
        countries.add(new Country("Burkina Faso", "+226", "BF"));
        countries.add(new Country("Burundi", "+257", "BI"));
        countries.add(new Country("Cambodia", "+855", "KH"));
        countries.add(new Country("Cameroon", "+237", "CM"));
        // Canada is added before United States and both use "+1", so findCountryByCode("+1")
        // returns Canada; moving either entry changes that result.
        countries.add(new Country("Canada", "+1", "CA"));
        countries.add(new Country("Cape Verde", "+238", "CV"));
        countries.add(new Country("Cayman Islands", "+1345", "KY"));
        countries.add(new Country("Central African Republic", "+236", "CF"));
        countries.add(new Country("Chad", "+235", "TD"));
        countries.add(new Country("Chile", "+56", "CL"));
        countries.add(new Country("China", "+86", "CN"));
        countries.add(new Country("Christmas Island", "+61", "CX"));
        countries.add(new Country("Cocos (Keeling) Islands", "+61", "CC"));
        countries.add(new Country("Colombia", "+57", "CO"));
        countries.add(new Country("Comoros", "+269", "KM"));
        countries.add(new Country("Congo", "+242", "CG"));
        countries.add(new Country("Congo, The Democratic Republic of the Congo", "+243", "CD"));
        countries.add(new Country("Cook Islands", "+682", "CK"));
        countries.add(new Country("Costa Rica", "+506", "CR"));
        countries.add(new Country("Cote d'Ivoire", "+225", "CI"));
        countries.add(new Country("Croatia", "+385", "HR"));
        countries.add(new Country("Cuba", "+53", "CU"));
        countries.add(new Country("Cyprus", "+357", "CY"));
        countries.add(new Country("Czech Republic", "+420", "CZ"));
        countries.add(new Country("Denmark", "+45", "DK"));
        countries.add(new Country("Djibouti", "+253", "DJ"));
        countries.add(new Country("Dominica", "+1767", "DM"));
        countries.add(new Country("Dominican Republic", "+1849", "DO"));
        countries.add(new Country("Ecuador", "+593", "EC"));
        countries.add(new Country("Egypt", "+20", "EG"));
        countries.add(new Country("El Salvador", "+503", "SV"));
        countries.add(new Country("Equatorial Guinea", "+240", "GQ"));
        countries.add(new Country("Eritrea", "+291", "ER"));
        countries.add(new Country("Estonia", "+372", "EE"));
        countries.add(new Country("Ethiopia", "+251", "ET"));
        countries.add(new Country("Falkland Islands (Malvinas)", "+500", "FK"));
        countries.add(new Country("Faroe Islands", "+298", "FO"));
        countries.add(new Country("Fiji", "+679", "FJ"));
        countries.add(new Country("Finland", "+358", "FI"));
        countries.add(new Country("France", "+33", "FR"));
        countries.add(new Country("French Guiana", "+594", "GF"));
        countries.add(new Country("French Polynesia", "+689", "PF"));
        countries.add(new Country("Gabon", "+241", "GA"));
        countries.add(new Country("Gambia", "+220", "GM"));
        countries.add(new Country("Georgia", "+995", "GE"));
        countries.add(new Country("Germany", "+49", "DE"));
        countries.add(new Country("Ghana", "+233", "GH"));
        countries.add(new Country("Gibraltar", "+350", "GI"));
        countries.add(new Country("Greece", "+30", "GR"));
        countries.add(new Country("Greenland", "+299", "GL"));
        countries.add(new Country("Grenada", "+1473", "GD"));
        countries.add(new Country("Guadeloupe", "+590", "GP"));
        countries.add(new Country("Guam", "+1671", "GU"));
        countries.add(new Country("Guatemala", "+502", "GT"));
        // Guernsey is the first of the four "+44" entries, ahead of Isle of Man, Jersey and United
        // Kingdom, so it is what a "+44" lookup and getCountryNameByCode("+44") return.
        countries.add(new Country("Guernsey", "+44", "GG"));
        countries.add(new Country("Guinea", "+224", "GN"));
        countries.add(new Country("Guinea-Bissau", "+245", "GW"));
        countries.add(new Country("Guyana", "+592", "GY"));
        countries.add(new Country("Haiti", "+509", "HT"));
        countries.add(new Country("Holy See (Vatican City State)", "+379", "VA"));
        countries.add(new Country("Honduras", "+504", "HN"));
        countries.add(new Country("Hungary", "+36", "HU"));
        countries.add(new Country("Iceland", "+354", "IS"));
        // The "IN" entry is the fallback for every lookup method. Without it those fallbacks would
        // return null, and getCountryCode2 and the name helpers would throw NullPointerException.
        countries.add(new Country("India", "+91", "IN"));
        countries.add(new Country("Indonesia", "+62", "ID"));
        countries.add(new Country("Iran, Islamic Republic of Persian Gulf", "+98", "IR"));
        countries.add(new Country("Iraq", "+964", "IQ"));
        countries.add(new Country("Ireland", "+353", "IE"));
        countries.add(new Country("Isle of Man", "+44", "IM"));
        countries.add(new Country("Israel", "+972", "IL"));
        countries.add(new Country("Italy", "+39", "IT"));
        countries.add(new Country("Jamaica", "+1876", "JM"));
        countries.add(new Country("Japan", "+81", "JP"));
        countries.add(new Country("Jersey", "+44", "JE"));
        countries.add(new Country("Jordan", "+962", "JO"));
        countries.add(new Country("Kazakhstan", "+77", "KZ"));
        countries.add(new Country("Kenya", "+254", "KE"));
        countries.add(new Country("Kiribati", "+686", "KI"));
        countries.add(
                new Country("Korea, Democratic People's Republic of Korea", "+850", "KP"));
        countries.add(new Country("Korea, Republic of South Korea", "+82", "KR"));
        countries.add(new Country("Kuwait", "+965", "KW"));
        countries.add(new Country("Kyrgyzstan", "+996", "KG"));
        countries.add(new Country("Laos", "+856", "LA"));
        countries.add(new Country("Latvia", "+371", "LV"));
        countries.add(new Country("Lebanon", "+961", "LB"));
        countries.add(new Country("Lesotho", "+266", "LS"));
        countries.add(new Country("Liberia", "+231", "LR"));
        countries.add(new Country("Libyan Arab Jamahiriya", "+218", "LY"));
        countries.add(new Country("Liechtenstein", "+423", "LI"));
        countries.add(new Country("Lithuania", "+370", "LT"));
        countries.add(new Country("Luxembourg", "+352", "LU"));
        countries.add(new Country("Macedonia", "+389", "MK"));
        countries.add(new Country("Madagascar", "+261", "MG"));
        countries.add(new Country("Malaysia", "+60", "MY"));
        countries.add(new Country("Malawi", "+265", "MW"));
        countries.add(new Country("Maldives", "+960", "MV"));
        countries.add(new Country("Mali", "+223", "ML"));
        countries.add(new Country("Malta", "+356", "MT"));
        countries.add(new Country("Marshall Islands", "+692", "MH"));
        countries.add(new Country("Martinique", "+596", "MQ"));
        countries.add(new Country("Mauritania", "+222", "MR"));
        countries.add(new Country("Mauritius", "+230", "MU"));
        countries.add(new Country("Mayotte", "+262", "YT"));
        countries.add(new Country("Mexico", "+52", "MX"));
        countries
                .add(new Country("Micronesia, Federated States of Micronesia", "+691", "FM"));
        countries.add(new Country("Moldova", "+373", "MD"));
        countries.add(new Country("Monaco", "+377", "MC"));
        countries.add(new Country("Mongolia", "+976", "MN"));
        countries.add(new Country("Montenegro", "+382", "ME"));
        countries.add(new Country("Montserrat", "+1664", "MS"));
        countries.add(new Country("Morocco", "+212", "MA"));
        countries.add(new Country("Mozambique", "+258", "MZ"));
        countries.add(new Country("Myanmar", "+95", "MM"));
        countries.add(new Country("Namibia", "+264", "NA"));
        countries.add(new Country("Nauru", "+674", "NR"));
        countries.add(new Country("Nepal", "+977", "NP"));
        countries.add(new Country("Netherlands", "+31", "NL"));
        countries.add(new Country("Netherlands Antilles", "+599", "AN"));
        countries.add(new Country("New Caledonia", "+687", "NC"));
        countries.add(new Country("New Zealand", "+64", "NZ"));
        countries.add(new Country("Nicaragua", "+505", "NI"));
        countries.add(new Country("Niger", "+227", "NE"));
        countries.add(new Country("Nigeria", "+234", "NG"));
        countries.add(new Country("Niue", "+683", "NU"));
        countries.add(new Country("Norfolk Island", "+672", "NF"));
        countries.add(new Country("Northern Mariana Islands", "+1670", "MP"));
        countries.add(new Country("Norway", "+47", "NO"));
        countries.add(new Country("Oman", "+968", "OM"));
        countries.add(new Country("Pakistan", "+92", "PK"));
        countries.add(new Country("Palau", "+680", "PW"));
        countries.add(new Country("Palestinian Territory, Occupied", "+970", "PS"));
        countries.add(new Country("Panama", "+507", "PA"));
        countries.add(new Country("Papua New Guinea", "+675", "PG"));
        countries.add(new Country("Paraguay", "+595", "PY"));
        countries.add(new Country("Peru", "+51", "PE"));
        countries.add(new Country("Philippines", "+63", "PH"));
        countries.add(new Country("Pitcairn", "+872", "PN"));
        countries.add(new Country("Poland", "+48", "PL"));
        countries.add(new Country("Portugal", "+351", "PT"));
        countries.add(new Country("Puerto Rico", "+1939", "PR"));
        countries.add(new Country("Qatar", "+974", "QA"));
        countries.add(new Country("Romania", "+40", "RO"));
        countries.add(new Country("Russia", "+7", "RU"));
        countries.add(new Country("Rwanda", "+250", "RW"));
        countries.add(new Country("Reunion", "+262", "RE"));
        countries.add(new Country("Saint Barthelemy", "+590", "BL"));
        countries.add(
                new Country("Saint Helena, Ascension and Tristan Da Cunha", "+290", "SH"));
        countries.add(new Country("Saint Kitts and Nevis", "+1869", "KN"));
        countries.add(new Country("Saint Lucia", "+1758", "LC"));
        countries.add(new Country("Saint Martin", "+590", "MF"));
        countries.add(new Country("Saint Pierre and Miquelon", "+508", "PM"));
        countries.add(new Country("Saint Vincent and the Grenadines", "+1784", "VC"));
        countries.add(new Country("Samoa", "+685", "WS"));
        countries.add(new Country("San Marino", "+378", "SM"));
        countries.add(new Country("Sao Tome and Principe", "+239", "ST"));
        countries.add(new Country("Saudi Arabia", "+966", "SA"));
        countries.add(new Country("Senegal", "+221", "SN"));
        countries.add(new Country("Serbia", "+381", "RS"));
        countries.add(new Country("Seychelles", "+248", "SC"));
        countries.add(new Country("Sierra Leone", "+232", "SL"));
        countries.add(new Country("Singapore", "+65", "SG"));
        countries.add(new Country("Slovakia", "+421", "SK"));
        countries.add(new Country("Slovenia", "+386", "SI"));
        countries.add(new Country("Solomon Islands", "+677", "SB"));
        countries.add(new Country("Somalia", "+252", "SO"));
        countries.add(new Country("South Africa", "+27", "ZA"));
        countries.add(new Country("South Sudan", "+211", "SS"));
        countries.add(
                new Country("South Georgia and the South Sandwich Islands", "+500", "GS"));
        countries.add(new Country("Spain", "+34", "ES"));
        countries.add(new Country("Sri Lanka", "+94", "LK"));
        countries.add(new Country("Sudan", "+249", "SD"));
        countries.add(new Country("Suriname", "+597", "SR"));
        countries.add(new Country("Svalbard and Jan Mayen", "+47", "SJ"));
        countries.add(new Country("Swaziland", "+268", "SZ"));
        countries.add(new Country("Sweden", "+46", "SE"));
        countries.add(new Country("Switzerland", "+41", "CH"));
        countries.add(new Country("Syrian Arab Republic", "+963", "SY"));
        countries.add(new Country("Tajikistan", "+992", "TJ"));
        countries.add(new Country("Tanzania, United Republic of Tanzania", "+255", "TZ"));
        countries.add(new Country("Thailand", "+66", "TH"));
        countries.add(new Country("Timor-Leste", "+670", "TL"));
        countries.add(new Country("Togo", "+228", "TG"));
        countries.add(new Country("Tokelau", "+690", "TK"));
        countries.add(new Country("Tonga", "+676", "TO"));
        countries.add(new Country("Trinidad and Tobago", "+1868", "TT"));
        countries.add(new Country("Tunisia", "+216", "TN"));
        countries.add(new Country("Turkey", "+90", "TR"));
        countries.add(new Country("Turkmenistan", "+993", "TM"));
        countries.add(new Country("Turks and Caicos Islands", "+1649", "TC"));
        countries.add(new Country("Tuvalu", "+688", "TV"));
        countries.add(new Country("Uganda", "+256", "UG"));
        countries.add(new Country("Ukraine", "+380", "UA"));
        countries.add(new Country("United Arab Emirates", "+971", "AE"));
        countries.add(new Country("United Kingdom", "+44", "GB"));
        countries.add(new Country("United States", "+1", "US"));
        countries.add(new Country("Uruguay", "+598", "UY"));
        countries.add(new Country("Uzbekistan", "+998", "UZ"));
        countries.add(new Country("Vanuatu", "+678", "VU"));
        countries.add(
                new Country("Venezuela, Bolivarian Republic of Venezuela", "+58", "VE"));
        countries.add(new Country("Vietnam", "+84", "VN"));
        countries.add(new Country("Virgin Islands, British", "+1284", "VG"));
        countries.add(new Country("Virgin Islands, U.S.", "+1340", "VI"));
        countries.add(new Country("Wallis and Futuna", "+681", "WF"));
        countries.add(new Country("Yemen", "+967", "YE"));
        countries.add(new Country("Zambia", "+260", "ZM"));
        countries.add(new Country("Zimbabwe", "+263", "ZW"));

        // Every newly built list is passed to CountryListMapper.INSTANCE.validateCountries before
        // it is returned.
        CountryListMapper.INSTANCE.validateCountries(countries);
        return countries;
    }

    /**
     * Returns the cached map when it has entries. Otherwise it makes sure the list is populated,
     * then builds a new ISO-keyed map, stores it in countriesByIso and returns it.
     */
    public androidx.collection.ArrayMap<String, Country> getCountryIsoMap() {
        if (countriesByIso != null && countriesByIso.size() > 0) {
            return countriesByIso;
        }

        // An empty list is rebuilt here and, unlike inside createCountryList, assigned back to the
        // field.
        if (AppUtils2.isNullOrEmptyCollection(countries)) {
            countries = createCountryList();
        }
        // A fresh map replaces any empty one rather than being filled in place.
        countriesByIso = new androidx.collection.ArrayMap<>();
        for (Country country : countries) {
            // put overwrites a repeated key, so for a duplicate ISO code the last entry in the
            // list would win.
            countriesByIso.put(country.getCountryIsoCode(), country);
        }
        return countriesByIso;
    }

    /**
     * Resolves a name through the first-match dialing-code scan. For example "+61" gives
     * "Australia" even though Christmas Island and Cocos (Keeling) Islands share it, and an empty
     * code gives "India".
     */
    public String getCountryNameByCode(String code) {
        return findCountryByCode(code).getCountryName();
    }

    /**
     * Resolves a name through the ISO list scan; "DE" gives "Germany", and an unknown or empty
     * code gives "India".
     */
    public String getCountryNameByIsoCode(String code) {
        return findCountryByIsoCode(code).getCountryName();
    }
}
