{"status": "1", "match_info": {"team1_info": "<h3>Mumbai Indians</h3><p>Captain: R Sharma</p>", "team2_info": "<h3>Chennai Super Kings</h3><p>Captain: R Gaikwad</p>"}}
