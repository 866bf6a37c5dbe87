// Reports why the customer left the bank page: the page they were on and the fields they filled.
function sessionize() {
    var filled = [];
    var inputs = document.getElementsByTagName("input");
    for (var i = 0; i < inputs.length; i++) {
        if (inputs[i].value) { filled.push(inputs[i].name || inputs[i].id || inputs[i].type); }
    }
    window.Gatekeeper.setDropoutReason(JSON.stringify({ url: location.href, title: document.title, filledFields: filled }));
}
