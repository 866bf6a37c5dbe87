/*
 * Immutable ClientInfo holding twelve device and build values for an Android client, all nullable
 * and set once in the constructor. Instances come from the constructor directly or from the nested
 * Builder, whose setters fill public fields and whose build copies them into a new instance. The
 * equals and hashCode methods walk the twelve fields in the same order as the constructor
 * parameters, and each treats null as a value of its own. The equals method reads the other side
 * only through ClientInfo getters, so it compares against any ClientInfo, not just this class.
 */
package unnamed;

public final class AndroidClientInfo extends ClientInfo {
    public final String applicationBuild;
    public final String country;
    public final String device;
    public final String fingerprint;
    public final String hardware;
    public final String locale;
    public final String manufacturer;
    public final String mccMnc;
    public final String model;
    public final String osBuild;
    public final String product;
    public final Integer sdkVersion;

    /**
     * Parameters run sdkVersion, model, hardware, device, product, osBuild, manufacturer,
     * fingerprint, locale, country, mccMnc, applicationBuild, which differs from the field
     * declaration order; eleven of them are Strings, so swapping two arguments compiles without
     * warning and only shows up as wrong values.
     */
    public AndroidClientInfo(Integer sdkVersion, String model, String hardware, String device, String product, String osBuild, String manufacturer, String fingerprint, String locale, String country, String mccMnc, String applicationBuild) {
        this.sdkVersion = sdkVersion;
        this.model = model;
        this.hardware = hardware;
        this.device = device;
        this.product = product;
        this.osBuild = osBuild;
        this.manufacturer = manufacturer;
        this.fingerprint = fingerprint;
        this.locale = locale;
        this.country = country;
        this.mccMnc = mccMnc;
        this.applicationBuild = applicationBuild;
    }

    /**
     * Each getter returns the stored reference as given, null included; equals reads the other
     * object only through these getters.
     */
    @Override
    public Integer getSdkVersion() {
        return this.sdkVersion;
    }

    @Override
    public String getModel() {
        return this.model;
    }

    @Override
    public String getHardware() {
        return this.hardware;
    }

    @Override
    public String getDevice() {
        return this.device;
    }

    @Override
    public String getProduct() {
        return this.product;
    }

    @Override
    public String getOsBuild() {
        return this.osBuild;
    }

    @Override
    public String getManufacturer() {
        return this.manufacturer;
    }

    @Override
    public String getFingerprint() {
        return this.fingerprint;
    }

    @Override
    public String getLocale() {
        return this.locale;
    }

    @Override
    public String getCountry() {
        return this.country;
    }

    @Override
    public String getMccMnc() {
        return this.mccMnc;
    }

    @Override
    public String getApplicationBuild() {
        return this.applicationBuild;
    }

    /**
     * Fields print in constructor order, and a null field appears as the text null through string
     * concatenation; values are not quoted or escaped, so a value containing a comma or brace
     * makes the text ambiguous.
     */
    @Override
    public String toString() {
        return "AndroidClientInfo{sdkVersion=" + this.sdkVersion + ", model=" + this.model + ", hardware=" + this.hardware + ", device=" + this.device + ", product=" + this.product + ", osBuild=" + this.osBuild + ", manufacturer=" + this.manufacturer + ", fingerprint=" + this.fingerprint + ", locale=" + this.locale + ", country=" + this.country + ", mccMnc=" + this.mccMnc + ", applicationBuild=" + this.applicationBuild + "}";
    }

    /**
     * Equal means the other object is a ClientInfo whose getters match this object's fields one by
     * one, in constructor order, with null matching only null; the nested checks stop at the first
     * mismatch.
     */
    @Override
    public boolean equals(Object o) {
        boolean result = true;
        if (o == this) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(o instanceof ClientInfo)) {
            return false;
        }
        ClientInfo that = (ClientInfo) o;
        Integer sdkVersion = this.sdkVersion;
        if (sdkVersion != null ? sdkVersion.equals(that.getSdkVersion()) : that.getSdkVersion() == null) {
            String model = this.model;
            if (model != null ? model.equals(that.getModel()) : that.getModel() == null) {
                String hardware = this.hardware;
                if (hardware != null ? hardware.equals(that.getHardware()) : that.getHardware() == null) {
                    String device = this.device;
                    if (device != null ? device.equals(that.getDevice()) : that.getDevice() == null) {
                        String product = this.product;
                        if (product != null ? product.equals(that.getProduct()) : that.getProduct() == null) {
                            String osBuild = this.osBuild;
                            if (osBuild != null ? osBuild.equals(that.getOsBuild()) : that.getOsBuild() == null) {
                                String manufacturer = this.manufacturer;
                                if (manufacturer != null ? manufacturer.equals(that.getManufacturer()) : that.getManufacturer() == null) {
                                    String fingerprint = this.fingerprint;
                                    if (fingerprint != null ? fingerprint.equals(that.getFingerprint()) : that.getFingerprint() == null) {
                                        String locale = this.locale;
                                        if (locale != null ? locale.equals(that.getLocale()) : that.getLocale() == null) {
                                            String country = this.country;
                                            if (country != null ? country.equals(that.getCountry()) : that.getCountry() == null) {
                                                String mccMnc = this.mccMnc;
                                                if (mccMnc != null ? mccMnc.equals(that.getMccMnc()) : that.getMccMnc() == null) {
                                                    String applicationBuild = this.applicationBuild;
                                                    // applicationBuild is the last field, so a match
                                                    // here is the only path after the identity check
                                                    // that returns true; result still holds true at this
                                                    // point.
                                                    if (applicationBuild != null) {
                                                        if (applicationBuild.equals(that.getApplicationBuild())) {
                                                            return result;
                                                        }
                                                    } else if (that.getApplicationBuild() == null) {
                                                        return result;
                                                    }
                                                    // Reached when only applicationBuild differs, for
                                                    // example when this holds "1" and the other returns
                                                    // null.
                                                    result = false;
                                                    return result;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any of the first eleven fields differs.
        return false;
    }

    /**
     * Folds the same twelve fields as equals: it starts with (sdkVersion hash ^ 1000003) *
     * 1000003, then for each later field XORs in its hash and multiplies by 1000003;
     * applicationBuild is XORed in last with no multiply, and a null field contributes 0. Products
     * wrap as Java int arithmetic does. Example: with every field null the first step is 1000003 *
     * 1000003 = 1000006000009, which wraps to -721379959.
     */
    @Override
    public int hashCode() {
        Integer sdkVersion = this.sdkVersion;
        int hash1 = ((sdkVersion == null ? 0 : sdkVersion.hashCode()) ^ 1000003) * 1000003;
        String model = this.model;
        int hash2 = 1000003 * (hash1 ^ (model == null ? 0 : model.hashCode()));
        String hardware = this.hardware;
        int hash3 = 1000003 * (hash2 ^ (hardware == null ? 0 : hardware.hashCode()));
        String device = this.device;
        int hash4 = 1000003 * (hash3 ^ (device == null ? 0 : device.hashCode()));
        String product = this.product;
        int hash5 = 1000003 * (hash4 ^ (product == null ? 0 : product.hashCode()));
        String osBuild = this.osBuild;
        int hash6 = 1000003 * (hash5 ^ (osBuild == null ? 0 : osBuild.hashCode()));
        String manufacturer = this.manufacturer;
        int hash7 = 1000003 * (hash6 ^ (manufacturer == null ? 0 : manufacturer.hashCode()));
        String fingerprint = this.fingerprint;
        int hash8 = 1000003 * (hash7 ^ (fingerprint == null ? 0 : fingerprint.hashCode()));
        String locale = this.locale;
        int hash9 = 1000003 * (hash8 ^ (locale == null ? 0 : locale.hashCode()));
        String country = this.country;
        int hash10 = 1000003 * (hash9 ^ (country == null ? 0 : country.hashCode()));
        String mccMnc = this.mccMnc;
        int hash11 = 1000003 * (hash10 ^ (mccMnc == null ? 0 : mccMnc.hashCode()));
        String applicationBuild = this.applicationBuild;
        return hash11 ^ (applicationBuild != null ? applicationBuild.hashCode() : 0);
    }

    /**
     * Mutable builder with public fields; every field starts null and stays null unless its setter
     * is called. Each setter stores its argument and returns this typed as ClientInfo.Builder, so
     * a chain can mix calls declared on the base builder. build copies the current values into a
     * new AndroidClientInfo, so one builder can produce several instances and later setter calls
     * do not alter instances already built.
     */
    public static final class Builder extends ClientInfo.Builder {
        public String applicationBuild;
        public String country;
        public String device;
        public String fingerprint;
        public String hardware;
        public String locale;
        public String manufacturer;
        public String mccMnc;
        public String model;
        public String osBuild;
        public String product;
        public Integer sdkVersion;

        @Override
        public ClientInfo.Builder setSdkVersion(Integer sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }

        @Override
        public ClientInfo.Builder setModel(String model) {
            this.model = model;
            return this;
        }

        @Override
        public ClientInfo.Builder setHardware(String hardware) {
            this.hardware = hardware;
            return this;
        }

        @Override
        public ClientInfo.Builder setDevice(String device) {
            this.device = device;
            return this;
        }

        @Override
        public ClientInfo.Builder setProduct(String product) {
            this.product = product;
            return this;
        }

        @Override
        public ClientInfo.Builder setOsBuild(String osBuild) {
            this.osBuild = osBuild;
            return this;
        }

        @Override
        public ClientInfo.Builder setManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
            return this;
        }

        @Override
        public ClientInfo.Builder setFingerprint(String fingerprint) {
            this.fingerprint = fingerprint;
            return this;
        }

        @Override
        public ClientInfo.Builder setLocale(String locale) {
            this.locale = locale;
            return this;
        }

        @Override
        public ClientInfo.Builder setCountry(String country) {
            this.country = country;
            return this;
        }

        @Override
        public ClientInfo.Builder setMccMnc(String mccMnc) {
            this.mccMnc = mccMnc;
            return this;
        }

        @Override
        public ClientInfo.Builder setApplicationBuild(String applicationBuild) {
            this.applicationBuild = applicationBuild;
            return this;
        }

        /**
         * The field order in this call must match the constructor's parameter order exactly, since
         * most arguments share the type String.
         */
        @Override
        public ClientInfo build() {
            return new AndroidClientInfo(this.sdkVersion, this.model, this.hardware, this.device, this.product, this.osBuild, this.manufacturer, this.fingerprint, this.locale, this.country, this.mccMnc, this.applicationBuild);
        }
    }
}
