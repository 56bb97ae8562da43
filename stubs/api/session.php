{"status": "1",
 "session_team1": [{"over": "6", "session": "52", "score": "55"}, {"over": "10", "session": "85", "score": "88"}],
 "session_team2": [{"over": "6", "session": "48", "score": "44"}]}
