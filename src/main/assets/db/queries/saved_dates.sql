-- Call "saved_dates": the saved names, newest first.
SELECT sd_id, sd_title, sd_date, sd_category FROM saved_names ORDER BY sd_id DESC
