(function () {
  var xhr = new XMLHttpRequest();
  xhr.open('GET', 'res/config.json');
  xhr.onload = function () {
    var config = JSON.parse(xhr.responseText);
    document.getElementById('title').textContent = config.name;
    document.getElementById('status').textContent = 'Build ' + config.version;
  };
  xhr.send();
})();
