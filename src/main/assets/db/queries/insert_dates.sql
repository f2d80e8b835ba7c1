-- Call "insert_dates": saves one name.
-- params: Title, Date, Category
INSERT INTO saved_names (sd_title, sd_date, sd_category) VALUES (?, ?, ?)
