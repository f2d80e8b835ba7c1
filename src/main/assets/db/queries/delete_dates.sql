-- Call "delete_dates": deletes the saved name with that sd_id.
-- params: id
DELETE FROM saved_names WHERE sd_id = CAST(? AS INTEGER)
