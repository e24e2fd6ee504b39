-- The job database's schema (az_polo in EAS), created by setup.sh: the files that
-- ConnectionDB.importJobs records through importfile.

CREATE TABLE IF NOT EXISTS importfiles (
    id serial PRIMARY KEY,
    downloadid integer,
    folder text,
    filename text,
    fullname text
);

-- records one file and returns its id
CREATE OR REPLACE FUNCTION importfile(p_downloadid integer, p_path text, p_filename text, p_fullname text)
    RETURNS integer LANGUAGE sql AS $$
    INSERT INTO importfiles (downloadid, folder, filename, fullname)
    VALUES (p_downloadid, p_path, p_filename, p_fullname) RETURNING id $$;
