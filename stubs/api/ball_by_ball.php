{"status": "1",
 "inning_1": [{"over": "0.1", "score": "4/0", "session_1": "50", "session_2": "52", "rate_1": "45", "rate_2": "47", "favorite_team": "Mumbai Indians", "created": "19:31", "wicket": "0", "ballscore": "4"},
              {"over": "0.2", "score": "4/0", "session_1": "50", "session_2": "52", "rate_1": "45", "rate_2": "47", "favorite_team": "Mumbai Indians", "created": "19:32", "wicket": "0", "ballscore": "0"}],
 "inning_2": [{"over": "0.1", "score": "0/1", "session_1": "44", "session_2": "46", "rate_1": "60", "rate_2": "62", "favorite_team": "Chennai Super Kings", "created": "21:10", "wicket": "1", "ballscore": "W"}]}
