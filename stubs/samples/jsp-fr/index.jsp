<html><body>Magasin</body></html>
