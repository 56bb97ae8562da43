{"status": "1", "data": [{"name": "Points Table", "url": "https://www.google.com/search?q=ipl+points+table"}, {"name": "Schedule", "url": "https://www.google.com/search?q=ipl+schedule"}]}
