<!-- Stand-in page of the app's web server -->
<html><body><h1>Guide</h1><p>A page of the travel-guide stand-in server.</p></body></html>
