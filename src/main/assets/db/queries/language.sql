-- Call "language": every language, in the order of the schema (English first).
SELECT l_code, l_language1 FROM languages ORDER BY rowid
