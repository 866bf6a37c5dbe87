// Helpers the app calls on a bank's authentication page: find the OTP or password field,
// fill it and submit the form, and tell the app (window.Gatekeeper) what stage the page is in.
var GK = (function () {
    function field(types) {
        var inputs = document.getElementsByTagName("input");
        for (var i = 0; i < inputs.length; i++) {
            if (types.indexOf(inputs[i].type) >= 0 && inputs[i].offsetParent !== null) { return inputs[i]; }
        }
        return null;
    }
    function otpField() { return field(["tel", "number", "text", "password"]); }
    function submit(input) {
        var form = input && input.form;
        var button = form ? form.querySelector("[type=submit]") : document.querySelector("[type=submit]");
        if (button) { button.click(); } else if (form) { form.submit(); }
    }
    function state(name) { if (window.Gatekeeper) { window.Gatekeeper.updateState(name); } }
    return {
        fragmentInitialized: function (name) { state(name); },
        appStateReceived: function (appState) { state(appState); },
        reachOtpStage: function () { state("otp"); },
        reachPasswordStage: function () { state("password"); },
        enterOtpManually: function () { var f = otpField(); if (f) { f.focus(); } state("otp_manual"); },
        showPassword: function () { var f = field(["password"]); if (f) { f.type = "text"; } },
        injectOtpAndSubmit: function (otp) { var f = otpField(); if (f) { f.value = otp; submit(f); } },
        clickSubmitButton: function () { submit(otpField()); },
        regenerateOTP: function () {
            var links = document.querySelectorAll("a, button");
            for (var i = 0; i < links.length; i++) {
                if (/resend|regenerate/i.test(links[i].textContent)) { links[i].click(); return; }
            }
        },
        nextAction: function () { submit(otpField()); }
    };
})();
