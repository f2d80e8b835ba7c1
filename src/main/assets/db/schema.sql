-- Local database of the app (built by DBManager when the file is missing; safe to run again).
CREATE TABLE IF NOT EXISTS languages (
    l_code TEXT PRIMARY KEY,
    l_language1 TEXT NOT NULL
);

CREATE TABLE IF NOT EXISTS saved_names (
    sd_id INTEGER PRIMARY KEY AUTOINCREMENT,
    sd_title TEXT,
    sd_date TEXT,
    sd_category TEXT
);

INSERT OR REPLACE INTO languages (l_code, l_language1) VALUES
    ('EN', 'English'),
    ('HI', 'हिन्दी'),
    ('AR', 'العربية'),
    ('UZ', 'Oʻzbekcha'),
    ('RO', 'Română'),
    ('AZ', 'Azərbaycanca'),
    ('TL', 'Tagalog'),
    ('ID', 'Bahasa Indonesia'),
    ('BN', 'বাংলা'),
    ('ES', 'Español'),
    ('TE', 'తెలుగు'),
    ('TA', 'தமிழ்'),
    ('PT', 'Português'),
    ('RU', 'Русский'),
    ('MR', 'मराठी'),
    ('ML', 'മലയാളം'),
    ('KN', 'ಕನ್ನಡ'),
    ('TH', 'ไทย'),
    ('KM', 'ខ្មែរ'),
    ('FR', 'Français'),
    ('DE', 'Deutsch'),
    ('MS', 'Bahasa Melayu'),
    ('TR', 'Türkçe'),
    ('VI', 'Tiếng Việt');
