// Runs in the overlay page (page.html): shows the app's status text while the bank page loads.
function setStatus(text) {
    var status = document.getElementById("status");
    if (status) { status.textContent = text; }
}
