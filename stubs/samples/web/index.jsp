<html><body>Store</body></html>
