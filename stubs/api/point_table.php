{"status": "1", "point_table_title": "Points Table", "points_table": [
 {"team": "Mumbai Indians", "played": "2", "won": "2", "lost": "0", "nrr": "+0.850", "points": "4"},
 {"team": "Chennai Super Kings", "played": "2", "won": "1", "lost": "1", "nrr": "+0.120", "points": "2"}]}
